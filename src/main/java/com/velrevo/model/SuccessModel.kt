/*
 * A response carrying a non-null code and message and an optional parent job status. It is
 * parceled as the code, then the message, then a presence marker and value for the status, and the
 * CREATOR reads these back in that order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessModel (

		@JvmField @SerializedName("responseCode") var responseCode : Int,
		@JvmField @SerializedName("responseMessage") var responseMessage : String,
		@JvmField @SerializedName("parent_job_status") var parentJobStatus : Int?
):Parcelable{

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(responseCode)
            // responseMessage is non-null in Kotlin, so the CREATOR asserts readString() with !!.
            // A parcel holding a null string at this position throws NullPointerException on read.
            parcel.writeString(responseMessage)
            val parentJobStatus = this.parentJobStatus
            // A 0 marks a missing parentJobStatus. A 1 is followed by its int value.
            if (parentJobStatus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parentJobStatus)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SuccessModel> {
        override fun createFromParcel(parcel: Parcel): SuccessModel {
            return SuccessModel (
        parcel.readInt(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt()
)
        }

        override fun newArray(size: Int): Array<SuccessModel?> {
            return arrayOfNulls(size)
        }
    }
}
