/*
 * Carries the responseCode, responseMessage and nested JobFormsResponseResponseData that Gson
 * fills from JSON keys, and moves them through an Android Parcel. writeToParcel and CREATOR must
 * handle the same three fields in the same order, or every later read is shifted.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobFormsResponse(
    @SerializedName("responseCode") @JvmField var responseCode: Int? = null,
    @SerializedName("responseMessage") @JvmField var responseMessage: String? = null,
    @SerializedName("responseData") @JvmField var responseData: JobFormsResponseResponseData? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobFormsResponse> = object : Parcelable.Creator<JobFormsResponse> {
            override fun createFromParcel(parcel: Parcel): JobFormsResponse {
                // Arguments are evaluated left to right, matching the write order. An input of 1,
                // 5 yields responseCode 5, while a lone 0 yields null and no value is read.
                return JobFormsResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) JobFormsResponseResponseData.CREATOR.createFromParcel(parcel) else null
                )
            }

            override fun newArray(size: Int): Array<JobFormsResponse?> {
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
            // The nested object writes straight into this same parcel, so its bytes follow the
            // flag and are consumed by its CREATOR.
            data.writeToParcel(out, flags)
        }
    }
}
