/*
 * Holds one notification under its JSON keys: notifiableType and notifiableId come as a String and
 * an Int, and createdAt is a Long. isRead is a nullable Boolean, so a notification can arrive with
 * false or with no is_read key at all. The parcel form is the same JSON string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A notification of the signed-in user (notification list, push messages); stored locally as
 * NotificationEntity.
 */
data class Notification(
    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("title") var title: String? = null,
    @JvmField @SerializedName("body") var body: String? = null,
    @JvmField @SerializedName("notifiable_type") var notifiableType: String? = null,
    @JvmField @SerializedName("notifiable_id") var notifiableId: Int? = null,
    @JvmField @SerializedName("is_read") var isRead: Boolean? = null,
    @JvmField @SerializedName("notification_type") var notificationType: String? = null,
    @JvmField @SerializedName("branch_id") var branchId: Int? = null,
    @JvmField @SerializedName("created_at") var createdAt: Long? = null
) : Parcelable {

    /**
     * Parcel and JSON share one shape. A Notification parcelled and read back has the same field
     * values, so data-class equals compares it as equal.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = jsonParcelCreator()
    }
}
