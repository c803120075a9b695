/*
 * Wraps a server reply made of a code, a message and a nested CompanyResponseResponseData payload,
 * mapped by Gson and passed as a Parcel. @JvmField exposes the properties as public fields.
 * Writing and reading both go code, message, payload, and the nullable code and payload each carry
 * a leading 0/1 presence int.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode:               Int?                            = null,
    @SerializedName("responseMessage")
    @JvmField var responseMessage:            String?                         = null,
    @SerializedName("responseData")
    @JvmField var responseData:               CompanyResponseResponseData?    = null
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
            // The payload writes its own fields right after the 1 flag, and createFromParcel hands
            // the same Parcel to CompanyResponseResponseData.CREATOR at that point.
            responseData    ?.let {it.writeToParcel(parcel, flags)}
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<CompanyResponse> {
        override fun createFromParcel(parcel: Parcel) = CompanyResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CompanyResponseResponseData.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<CompanyResponse?> = arrayOfNulls(size)
    }
}
