/*
 * Holds the email subject, the email and text templates and a list of schedule updates for one
 * notification setting, mapped to JSON by Gson and flattened into a Parcel. The read side lives in
 * CompanyNotificationSettingUpdateCreator, which must mirror this write order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyNotificationSettingUpdate(
    @SerializedName("email_subject")
    var emailSubject:               String?                                     = null,
    @SerializedName("email_template")
    var emailTemplate:              String?                                     = null,
    @SerializedName("text_template")
    var textTemplate:               String?                                     = null,
    @SerializedName("schedules")
    var schedules:                  List<CompanyNotificationScheduleUpdate>?    = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(emailSubject)
        parcel.writeString(emailTemplate)
        parcel.writeString(textTemplate)
        // A present list is written as 1, its size, then each schedule in turn, so two schedules
        // give 1, 2, schedule, schedule. A null list falls to the check below and writes only 0.
        schedules       ?.let {parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (value in it)
                value.writeToParcel(parcel, flags)
        }
        if (schedules == null) parcel.writeInt(0)
    }
    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyNotificationSettingUpdate> = CompanyNotificationSettingUpdateCreator()
    }
}
