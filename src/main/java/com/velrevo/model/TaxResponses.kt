/*
 * Wraps a server reply whose payload is a list of taxes, and parcels the code, message and payload
 * in that order, with a presence marker ahead of the nullable code and payload. It mirrors
 * TaxResponse except that the payload delegates to TaxResponsesResponseData, whose list encoding
 * is read back by TaxResponsesResponseDataCreator.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxResponses(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int?=null,

    @SerializedName("responseMessage")
    @JvmField var responseMessage: String?=null,

    @SerializedName("responseData")
    @JvmField var responseData: TaxResponsesResponseData?=null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The local copy allows the smart cast. Writing a lone 0 for null keeps the reader in
        // step, because it reads the value only after a nonzero marker.
        val responseCode = responseCode
        if (responseCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(responseCode)
        }
        dest.writeString(responseMessage)
        val responseData = responseData
        if (responseData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            responseData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxResponses> = object : Parcelable.Creator<TaxResponses> {
            override fun createFromParcel(source: Parcel): TaxResponses = TaxResponses(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() != 0) TaxResponsesResponseData.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<TaxResponses?> = arrayOfNulls(size)
        }
    }
}
