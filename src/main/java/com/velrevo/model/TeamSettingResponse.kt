/*
 * Wraps a server reply carrying a code, a message and a CustomerSetting payload, parceled in that
 * order with presence markers ahead of the nullable code and payload. The payload is written by
 * CustomerSetting.writeToParcel and read back by CustomerSetting.CREATOR within the same parcel,
 * so those two must agree for this reply to round-trip.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TeamSettingResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int?=null,

    @SerializedName("responseMessage")
    @JvmField var responseMessage: String?=null,

    @SerializedName("responseData")
    @JvmField var responseData: CustomerSetting?=null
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
            // Only the marker and the payload's own fields go into the parcel, and nothing records
            // the payload's length. The reader therefore depends on CustomerSetting consuming
            // exactly what it wrote.
            responseData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamSettingResponse> =
            object : Parcelable.Creator<TeamSettingResponse> {
                override fun createFromParcel(source: Parcel): TeamSettingResponse =
                    TeamSettingResponse(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        if (source.readInt() != 0) CustomerSetting.CREATOR.createFromParcel(source) else null
                    )

                override fun newArray(size: Int): Array<TeamSettingResponse?> = arrayOfNulls(size)
            }
    }
}
