/*
 * Groups the created, updated and deleted-id lists of jobs, filled from JSON via @SerializedName
 * and moved between Android components as a Parcelable. writeToParcel emits a flag, a count and
 * the items for each list in turn. SyncJobsCreator reads the same three sections back in the same
 * order, so the layout on both sides has to stay in step.
 */
package com.velrevo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncJobs(@SerializedName("createdJobList") var createdJobList: List<JobData>? = null,
                    @SerializedName("updatedJobList") var updatedJobList: List<JobData>? = null,
                    @SerializedName("deletedJobList") var deletedJobList: List<Int>? = null) : Parcelable {

    /**
     * 0 signals that nothing in the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // When createdJobList is null, only 0 is written and no count follows. For example, two
        // jobs write 1, 2 and then two JobData bodies.
        when (createdJobList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(createdJobList!!.size)
                for (item in createdJobList!!) {
                    // Written inline with no type header, so parcelableCreator<JobData>() reads them back.
                    item.writeToParcel(out, flags)
                }
            }
        }

        when (updatedJobList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(updatedJobList!!.size)
                for (item in updatedJobList!!) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        // Deleted jobs are bare Int ids; a list of 4, 9 is written as 1, 2, 4, 9.
        when (deletedJobList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deletedJobList!!.size)
                for (item in deletedJobList!!) {
                    out.writeInt(item)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncJobs> = SyncJobsCreator()
    }
}
