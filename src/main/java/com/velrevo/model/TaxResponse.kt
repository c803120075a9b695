/*
 * Wraps a server reply with a code, a message and a single-tax payload, and parcels it with the
 * same presence-marker layout as Tax. The nested payload is written by
 * TaxResponseResponseData.writeToParcel and read back by its CREATOR inside the same parcel, so
 * both sides must keep the outer order of code, message, payload.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int?=null,

    @SerializedName("responseMessage")
    @JvmField var responseMessage: String?=null,

    @SerializedName("responseData")
    @JvmField var responseData: TaxResponseResponseData?=null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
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
        val CREATOR: Parcelable.Creator<TaxResponse> = object : Parcelable.Creator<TaxResponse> {
            // The first readInt is the marker, and the second int is read only when the marker is
            // nonzero. A null code therefore takes one int and a present code takes two.
            override fun createFromParcel(source: Parcel): TaxResponse = TaxResponse(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() != 0) TaxResponseResponseData.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<TaxResponse?> = arrayOfNulls(size)
        }
    }
}
