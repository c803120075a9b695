/*
 * Describes a module entry with an activity flag and a list of action strings, filled by Gson and
 * parceled as a string, an optional int and then a string list.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCAttach(
    @SerializedName(value = "module")
    var module: String? = null,
    @SerializedName(value = "is_active")
    var isActive: Int? = null,
    @SerializedName(value = "actions")
    var actions: List<String>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(module)
        // isActive is preceded by a presence flag (0 = null, 1 = present)
        val active = isActive
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(active)
        }
        // writeStringList writes a length before the items (negative for a null list), and
        // createStringArrayList reads that back as an ArrayList or null, so the list needs no
        // extra presence flag.
        parcel.writeStringList(actions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FCAttach> {
        override fun createFromParcel(parcel: Parcel): FCAttach {
            return FCAttach(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<FCAttach?> {
            return arrayOfNulls(size)
        }
    }
}
