/*
 * Keeps staff changes in separate lists for field staff and staff admins, each split into
 * created-or-updated and deleted. Unlike Company, the deleted lists hold whole Staff objects
 * rather than ids. A Long timeStamp is carried alongside.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Field staff and staff admins created or updated, and those deleted, since the given time stamp. */
data class MainStaffResponseResponseData(
    @JvmField @SerializedName("field_staffs") var fieldStaffs: List<Staff>? = null,
    @JvmField @SerializedName("staff_admins") var staffAdmins: List<Staff>? = null,
    @JvmField @SerializedName("deleted_field_staffs") var deletedFieldStaffs: List<Staff>? = null,
    @JvmField @SerializedName("deleted_staff_admins") var deletedStaffAdmins: List<Staff>? = null,
    @JvmField @SerializedName("time_stamp") var timeStamp: Long? = null
) : Parcelable {

    /**
     * Every Staff in all four lists is written into the one Gson JSON string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MainStaffResponseResponseData> = jsonParcelCreator()
    }
}
