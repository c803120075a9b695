/*
 * Holds a response envelope of code, message and a nested NotificationID, filled by Gson from the
 * @SerializedName keys, and converts it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order: code, message, then the
 * nested object.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationsResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int? = null,

    @SerializedName("responseMessage")
    @JvmField var responseMessage: String? = null,

    @SerializedName("responseData")
    @JvmField var responseData: NotificationID? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val responseCode = responseCode
        // Copying the var into a local lets the compiler smart-cast it to Int. A code of 200
        // writes 1 then 200, and null writes only 0.
        if (responseCode == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(responseCode)
        }
        parcel.writeString(responseMessage)
        val responseData = responseData
        if (responseData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested object's fields follow its flag inline, so the reader passes this same
            // parcel position to NotificationID.CREATOR.
            responseData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationsResponse> =
            object : Parcelable.Creator<NotificationsResponse> {
                override fun createFromParcel(parcel: Parcel): NotificationsResponse {
                    // Reads in write order. A 0 flag means no value int was written, so the second
                    // readInt is skipped.
                    return NotificationsResponse(
                        if (parcel.readInt() == 0)
                            null
                        else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0)
                            NotificationID.CREATOR.createFromParcel(parcel)
                        else null
                    )
                }

                override fun newArray(size: Int): Array<NotificationsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
