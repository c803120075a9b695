/*
 * Wraps a list of notification ids whose elements are nullable Ints, so a JSON null inside the
 * array reads as a null entry. The parcel form is the same JSON.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The ids of the notifications the server marked as read. */
data class NotificationID(
    @JvmField @SerializedName("notification_ids") var notificationIds: List<Int?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationID> = jsonParcelCreator()
    }
}
