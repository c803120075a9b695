/*
 * Wraps a server reply for company templates: a response code, a message and a
 * CompanyTemplatesResponseResponseData payload, keyed for Gson and parcelable for Android. The
 * nullable code and payload each follow a presence int, while the message string is written
 * directly, so the reader must take the same three steps in order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyTemplatesResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode:               Int?                                    = null,
    @SerializedName("responseMessage")
    @JvmField var responseMessage:            String?                                 = null,
    @SerializedName("responseData")
    @JvmField var responseData:               CompanyTemplatesResponseResponseData?   = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (responseCode    == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            responseCode    ?.let {parcel.writeInt(it)}
        }
        parcel.writeString(responseMessage)
        if (responseData    == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            responseData    ?.let {it.writeToParcel(parcel, flags)}
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<CompanyTemplatesResponse> {
        /**
         * A null code was written as 0, so reading 0 returns null without a second read. Otherwise
         * the next int is the code: 1 then 200 yields 200.
         */
        override fun createFromParcel(parcel: Parcel) = CompanyTemplatesResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CompanyTemplatesResponseResponseData.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<CompanyTemplatesResponse?> = arrayOfNulls(size)
    }
}
