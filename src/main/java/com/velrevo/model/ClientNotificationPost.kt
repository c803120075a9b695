/*
 * Carries a notification's title, message and job id under their JSON keys. The parcel form is
 * that same Gson JSON string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The body of a notification the company sends to a client. */
data class ClientNotificationPost(
    @JvmField @SerializedName("title") var title: String? = null,
    @JvmField @SerializedName("message") var message: String? = null,
    @JvmField @SerializedName("job_id") var jobId: Int? = null
) : Parcelable {

    /**
     * Gson leaves out null fields, so an unset jobId is still null after a parcel round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientNotificationPost> = jsonParcelCreator()
    }
}
