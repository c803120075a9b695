/*
 * Holds an optional list of FAQ entries from a Gson-parsed reply and writes it to a Parcel for
 * FaqResponseResponseDataCreator to read back.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqResponseResponseData(
    @SerializedName("faqs")
    var faqs: List<FAQ>? = null
) : Parcelable {
    override fun describeContents() = 0

    // The list is preceded by a presence flag (0 = null, 1 = present) and its size
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Entries are written one after another with no separators, so the count written before
        // them is what tells the reader where the list stops.
        faqs.let {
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
        val CREATOR: Parcelable.Creator<FaqResponseResponseData> = FaqResponseResponseDataCreator()
    }
}
