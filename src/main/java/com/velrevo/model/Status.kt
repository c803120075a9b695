/*
 * Holds a job status record that Gson fills from snake_case JSON keys, and flattens it into a
 * Parcel. Each nullable Int and Boolean, and the history list, is preceded by a 1/0 presence
 * marker. The strings and the string list rely on Parcel's own null handling. StatusCreator must
 * read the fields in exactly this order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status (

	@SerializedName("job_id") var jobId : Int? = null,
	@SerializedName("user_id") var userId : Int? = null,
	@SerializedName("status") var status : Int? = null,
	@SerializedName("signature_url") var signatureUrl : String? = null,
	@SerializedName("notes") var notes : String? = null,
	@SerializedName("mark_as_complete") var markAsComplete : Boolean? = null,
	@SerializedName("images") var images : List<String>? = null,
	@SerializedName("job_histories") var jobHistories : List<StatusJobHistories>? = null
):Parcelable{

    /**
     * The write order is the format: jobId, userId, status, signatureUrl, notes, markAsComplete,
     * images, jobHistories. Reordering these writes without changing StatusCreator breaks
     * unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val jobId = this.jobId
        if (jobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobId)
        }
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(signatureUrl)
        parcel.writeString(notes)

        val markAsComplete = this.markAsComplete
        if (markAsComplete == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present true is written as 1 then 1, a present false as 1 then 0, and null as a
            // single 0.
            parcel.writeInt(if(markAsComplete) 1 else 0)
        }
        parcel.writeStringList(images)
        val jobHistories = this.jobHistories
        if (jobHistories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many StatusJobHistories
            // to read. An empty list writes 1 then 0 and comes back as an empty list, not null.
            parcel.writeInt(jobHistories.size)
            for (index :Int in jobHistories.indices) {
                jobHistories[index].writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = StatusCreator()
    }
}
