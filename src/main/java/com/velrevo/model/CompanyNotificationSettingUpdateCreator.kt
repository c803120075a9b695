/*
 * Rebuilds CompanyNotificationSettingUpdate from a Parcel in the order its writeToParcel used:
 * three strings, then a presence flag and a counted list of schedules.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class CompanyNotificationSettingUpdateCreator : Parcelable.Creator<CompanyNotificationSettingUpdate> {
    override fun createFromParcel(parcel: Parcel) = CompanyNotificationSettingUpdate(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<CompanyNotificationScheduleUpdate>(size)
            // Each schedule reads its own fields from the shared Parcel, back to back, and a size
            // of 0 yields an empty list rather than null.
            for (i in 0 until size)
                list.add(CompanyNotificationScheduleUpdate.CREATOR.createFromParcel(parcel))
            list
        }
    )
    override fun newArray(size: Int): Array<CompanyNotificationSettingUpdate?> = arrayOfNulls(size)
}
