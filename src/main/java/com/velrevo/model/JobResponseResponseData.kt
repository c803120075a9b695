/*
 * Bundles a job reply's payload: a single JobData, a list of JobData, FCForm forms, deleted visit
 * ids and a parent job status, all nullable and filled by Gson. writeToParcel lays them out as
 * five flagged sections in field order, and each list writes its size and then its elements.
 * JobResponseResponseDataCreator must read the sections back in that order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobResponseResponseData(
    @SerializedName("job") var job: JobData? = null,
    @SerializedName("jobs") var jobs: List<JobData>? = null,
    @JvmField @SerializedName("forms") var forms: List<FCForm>? = null,
    @SerializedName("deleted_visit_ids") var deletedVisitIds: List<Int>? = null,
    @JvmField @SerializedName("parent_job_status") var parentJobStatus: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobResponseResponseData> = JobResponseResponseDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Each nullable value is preceded by 0 (null) or 1 (present); lists then carry their size.
        val jobValue = job
        if (jobValue == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // JobData writes itself into this parcel. The creator reads it back through the
            // parcelableCreator function from kotlinx.parcelize.
            jobValue.writeToParcel(out, flags)
        }
        val jobList = jobs
        if (jobList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(jobList.size)
            for (jobItem in jobList) {
                jobItem.writeToParcel(out, flags)
            }
        }
        val formList = forms
        if (formList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(formList.size)
            for (form in formList) {
                form.writeToParcel(out, flags)
            }
        }
        val visitIds = deletedVisitIds
        if (visitIds == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Ids are raw ints after the count, so the list [3, 4] is written as 1, 2, 3, 4.
            out.writeInt(visitIds.size)
            for (visitId in visitIds) {
                out.writeInt(visitId)
            }
        }
        val status = parentJobStatus
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(status)
        }
    }
}
