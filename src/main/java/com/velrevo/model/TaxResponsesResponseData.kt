/*
 * Holds the list of taxes in a reply and writes it to a parcel as a marker, a count and the
 * elements, while reading is delegated to a separate creator class.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxResponsesResponseData(
    @SerializedName("taxes")
    var taxes: List<Tax>?=null
) : Parcelable {
    override fun describeContents() = 0

    // Presence marker, then the element count, then each tax in order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val taxes = taxes
        if (taxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taxes.size)
            val iterator = taxes.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxResponsesResponseData> =
            TaxResponsesResponseDataCreator()
    }
}
