/*
 * Describes a section header with a name and an optional sort order, mapped from JSON by Gson and
 * written to a Parcel for FCSectionItemsCreator to read back.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FCSectionItems(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("sort_order")
    var sortOrder: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    // The nullable sort order is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        // Example: a sortOrder of 3 writes 1 then 3, while null writes just 0.
        sortOrder.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FCSectionItems> = FCSectionItemsCreator()
    }
}
