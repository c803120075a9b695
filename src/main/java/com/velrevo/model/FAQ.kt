/*
 * Represents an FAQ entry with id, name, url and status taken from JSON by Gson, and parcels those
 * values in that order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FAQ(
    @SerializedName(value = "id")
    var id: Int? = null,
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "url")
    var url: String? = null,
    @SerializedName(value = "status")
    var status: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The id is preceded by a presence flag (0 = null, 1 = present)
        val faqId = id
        if (faqId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(faqId)
        }
        // The three strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FAQ> {
        override fun createFromParcel(parcel: Parcel): FAQ {
            // Example: id 7 is read as flag 1 then 7, while a null id is read only as flag 0, so
            // name comes from the next slot instead of taking a stray int.
            return FAQ(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FAQ?> {
            return arrayOfNulls(size)
        }
    }
}
