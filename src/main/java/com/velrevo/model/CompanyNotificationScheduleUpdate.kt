/*
 * Carries one notification schedule entry between Gson JSON keys and an Android Parcel.
 * writeToParcel and the CREATOR's createFromParcel must walk the fields in the same order:
 * scheduleId, scheduleValue, the three strings, delete, then _new. Each nullable Int or Boolean is
 * written as a presence int (0 for null, 1 otherwise), and its value follows only when it is
 * present.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyNotificationScheduleUpdate(
    @SerializedName("schedule_id")
    var scheduleId:                 Int?    = null,
    @SerializedName("schedule_value")
    var scheduleValue:              Int?    = null,
    @SerializedName("schedule_type")
    var scheduleType:               String? = null,
    @SerializedName("schedule_time")
    var scheduleTime:               String? = null,
    @SerializedName("delivery_method")
    var deliveryMethod:             String? = null,
    @SerializedName("delete")
    var delete:                     Boolean?= null,
    @SerializedName("new")
    var _new:                       Boolean?= null
) : Parcelable {
    /**
     * For scheduleId = 42 this writes 1 then 42, while null writes only 0, so the reader takes one
     * int and skips the value read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (scheduleId  == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            scheduleId  ?.let {parcel.writeInt(it)}
        }
        if (scheduleValue  == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            scheduleValue   ?.let {parcel.writeInt(it)}
        }
        parcel.writeString(scheduleType)
        parcel.writeString(scheduleTime)
        parcel.writeString(deliveryMethod)
        if (delete    == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Booleans travel as ints: delete = false writes 1 then 0, and the reader turns the
            // second int back into false through != 0.
            delete      ?.let {parcel.writeInt(if (it) 1 else 0)}
        }
        if (_new      == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            _new        ?.let {parcel.writeInt(if (it) 1 else 0)}
        }
    }
    override fun describeContents() = 0
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<CompanyNotificationScheduleUpdate> {
        override fun createFromParcel(parcel: Parcel) = CompanyNotificationScheduleUpdate(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int): Array<CompanyNotificationScheduleUpdate?> = arrayOfNulls(size)
    }
}
