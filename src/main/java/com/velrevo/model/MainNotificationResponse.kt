/*
 * Wraps a server reply made of a code, a message and a NotificationData payload, which Gson
 * decodes from JSON and which can be carried in Parcels. The payload is written inline after a
 * presence flag and read back with NotificationData.CREATOR, so the two sides must agree on the
 * order (flagged code, message, flagged payload) for the nested reader to begin at its first
 * field.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MainNotificationResponse(
        @field:SerializedName("responseCode")
        @JvmField var responseCode: Int? = null,


        @field:SerializedName("responseMessage")
        @JvmField var responseMessage: String? = null,


        @field:SerializedName("responseData")
        @JvmField var responseData: NotificationData? = null

) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainNotificationResponse) return false
        if (responseCode != other.responseCode) return false
        if (responseMessage != other.responseMessage) return false
        if (responseData != other.responseData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines code, message and payload with a multiplier of 31, with null counting as 0:
        // code 200 with no message or payload gives 31*(31*200+0)+0 = 192200.
        var result = responseCode?.hashCode() ?: 0
        result = 31 * result + (responseMessage?.hashCode() ?: 0)
        result = 31 * result + (responseData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "MainNotificationResponse(responseCode=$responseCode, responseMessage=$responseMessage, responseData=$responseData)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A present code writes 1 followed by the value, and a null code writes a single 0.
        if (responseCode == null) out.writeInt(0) else out.writeInt(1).apply { out.writeInt(responseCode!!) }
        out.writeString(responseMessage)
        // NotificationData writes its own fields directly after the flag, without a class name, so
        // reading depends on calling its CREATOR at this exact point.
        if (responseData == null) out.writeInt(0) else out.writeInt(1).apply { responseData!!.writeToParcel(out, flags) }
    }

    protected companion object {

        @JvmField val CREATOR: Parcelable.Creator<MainNotificationResponse> = object : Parcelable.Creator<MainNotificationResponse> {

            // Reads the flagged code and the message, then reads the payload flag; a non-zero flag
            // hands the remaining ints to NotificationData.CREATOR.
            override fun createFromParcel(parcel: Parcel) = MainNotificationResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else NotificationData.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MainNotificationResponse>(size)

        }

    }



}
