/*
 * Groups a change set into created, updated and deleted Notification lists, plus unreadCount and a
 * Long timeStamp. Deleted entries come as whole Notification objects, not ids. Parcelling writes
 * all three lists into one Gson JSON string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The notifications changed since the last fetch: created, updated and deleted ones.
 */
data class NotificationData(
    @JvmField @SerializedName("createdNotificationList") var createdNotificationList: List<Notification>? = null,
    @JvmField @SerializedName("updatedNotificationList") var updatedNotificationList: List<Notification>? = null,
    @JvmField @SerializedName("deletedNotificationList") var deletedNotificationList: List<Notification>? = null,
    @JvmField @SerializedName("unread_count") var unreadCount: Int? = null,
    @JvmField @SerializedName("time_stamp") var timeStamp: Long? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Builds a new NotificationData with new lists from the string, so changing them does not
         * touch the sender's object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationData> = jsonParcelCreator()
    }
}
