/*
 * Carries a batch of jobs and the ids of deleted jobs, which Gson decodes from JSON and which can
 * be passed through Parcels. Each list is written as a presence flag, then its size, then its
 * elements in order, and createFromParcel reads the same sequence back into ArrayLists. Jobs are
 * flattened through JobData's own writeToParcel and rebuilt through its parcelize creator, so that
 * pair must stay in step or every later value is misread.
 */
package com.velrevo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainJobResponseResponseData(
        @field:SerializedName("jobs")
        var jobs: List<JobData>? = null,


        @field:SerializedName("deleted_jobs")
        var deletedJobs: List<Int>? = null

) : Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainJobResponseResponseData) return false
        // List equality compares elements in order, using JobData.equals for the jobs.
        if (jobs != other.jobs) return false
        if (deletedJobs != other.deletedJobs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = jobs?.hashCode() ?: 0
        result = 31 * result + (deletedJobs?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MainJobResponseResponseData(jobs=$jobs, deletedJobs=$deletedJobs)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A present jobs list writes 1, then its size, then each job's fields back to back with no
        // separator.
        if (jobs == null) out.writeInt(0) else out.writeInt(1).apply {
            out.writeInt(jobs!!.size)
            for (job in jobs!!) job.writeToParcel(out, flags)
        }
        if (deletedJobs == null) out.writeInt(0) else out.writeInt(1).apply {
            out.writeInt(deletedJobs!!.size)
            // For example, deletedJobs [7, 9] writes 1, 2, 7, 9, and an empty list writes 1, 0.
            for (jobId in deletedJobs!!) out.writeInt(jobId)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<MainJobResponseResponseData> = object : Parcelable.Creator<MainJobResponseResponseData> {

            override fun createFromParcel(parcel: Parcel) = MainJobResponseResponseData(
                    jobs = if (parcel.readInt() == 0) null else ArrayList<JobData>().apply {
                        // The size comes right after the flag, and the loop adds exactly that many
                        // entries, so a size of 0 gives an empty list rather than null.
                        val length = parcel.readInt()
                        var l = 0
                        while (l != length) {
                            // Each job must consume exactly what JobData.writeToParcel produced;
                            // otherwise the deleted-id section that follows starts at the wrong
                            // int.
                            add(parcelableCreator<JobData>().createFromParcel(parcel))
                            l++
                        }
                    },
                    deletedJobs = if (parcel.readInt() == 0) null else ArrayList<Int>().apply {
                        val length = parcel.readInt()
                        var l = 0
                        while (l != length) {
                            // Ids are read as plain ints in the order they were written.
                            add(parcel.readInt())
                            l++
                        }
                    }
            )
            override fun newArray(size: Int) = arrayOfNulls<MainJobResponseResponseData>(size)

        }

    }
}
