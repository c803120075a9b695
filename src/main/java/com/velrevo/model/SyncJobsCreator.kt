/*
 * Reads a SyncJobs back from the parcel written by SyncJobs.writeToParcel: created jobs, updated
 * jobs, then deleted ids. Each section begins with a flag, where 0 gives null and anything else
 * means a size and entries follow. Job bodies are decoded through the creator that
 * parcelableCreator returns for JobData.
 */
package com.velrevo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class SyncJobsCreator : Parcelable.Creator<SyncJobs> {
    /**
     * The named arguments run in the order written here, which must stay created, updated, deleted
     * to match the writer.
     */
    override fun createFromParcel(parcel: Parcel): SyncJobs {
        return SyncJobs(
                createdJobList = when (parcel.readInt()) {
                    // A zero flag means no size was written, so nothing more is read for this
                    // section.
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val pendingJobs = ArrayList<JobData>(size)
                        for (index in 0 until size) {
                            // parcelableCreator<JobData>() supplies the JobData creator, which
                            // reads one inline body per loop step.
                            pendingJobs.add(parcelableCreator<JobData>().createFromParcel(parcel))
                        }
                        pendingJobs
                    }
                },
                updatedJobList = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        val size = parcel.readInt()
                        val pendingJobs = ArrayList<JobData>(size)
                        for (index in 0 until size) {
                            pendingJobs.add(parcelableCreator<JobData>().createFromParcel(parcel))
                        }
                        pendingJobs
                    }
                },
                deletedJobList = when (parcel.readInt()) {
                    0 -> null
                    else -> {
                        // The size governs how many raw ints are consumed as deleted job ids.
                        val size = parcel.readInt()
                        val pendingIds = ArrayList<Int>(size)
                        for (index in 0 until size) {
                            pendingIds.add(parcel.readInt())
                        }
                        pendingIds
                    }
                }
        )
    }

    override fun newArray(size: Int): Array<SyncJobs?> = arrayOfNulls(size)
}
