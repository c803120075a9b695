package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A service category a staff member is expert in (the staff's and the profile's expertise list).
 */
data class StaffCategory(
    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("name") var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffCategory> = jsonParcelCreator()
    }
}
