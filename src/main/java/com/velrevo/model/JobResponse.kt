/*
 * Holds the responseCode, responseMessage and nested JobResponseResponseData parsed by Gson, and
 * writes them into an Android Parcel as a flagged Int, a string, then a flagged nested object. The
 * inline CREATOR reads them back in that same order and hands the nested part to
 * JobResponseResponseData.CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobResponse(
    @SerializedName("responseCode") @JvmField var responseCode: Int? = null,
    @SerializedName("responseMessage") @JvmField var responseMessage: String? = null,
    @SerializedName("responseData") @JvmField var responseData: JobResponseResponseData? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobResponse> = object : Parcelable.Creator<JobResponse> {
            override fun createFromParcel(parcel: Parcel): JobResponse {
                // With an input of 0 the code is null, and the next int read is already the
                // responseData flag.
                return JobResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) JobResponseResponseData.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<JobResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // A leading 0 marks a null value, 1 a present one.
        val code = responseCode
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }
        out.writeString(responseMessage)
        val data = responseData
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested writer appends to this parcel directly, so nothing separates its bytes
            // from the flag.
            data.writeToParcel(out, flags)
        }
    }
}
