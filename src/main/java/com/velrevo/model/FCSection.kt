/*
 * Pairs an optional section header with an optional list of fields, mapped by Gson and sent
 * through a Parcel to FCSectionCreator via CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCSection(
    @SerializedName("section")
    var section: FCSectionItems? = null,
    @SerializedName("fields")
    var fields: List<FCField>? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values and lists are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The header writes a 1 flag and then its own fields inline, with no size, so
        // FCSectionCreator must read the flag before handing the parcel to FCSectionItems.CREATOR.
        section.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        fields.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { item -> item.writeToParcel(out, flags) }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FCSection> = FCSectionCreator()
    }
}
