/*
 * Holds one invoice due-days setting, filled from JSON through the Gson field names and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two must always change together.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceSetting(

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("due_days")
    var dueDays: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    @SerializedName("updated_at")
    var updatedAt: String? = null

): Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceSetting> {
            override fun createFromParcel(source: Parcel) = InvoiceSetting(source)
            override fun newArray(size: Int): Array<InvoiceSetting?> = arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a marker: 0 for null, anything else for a following value
    constructor(source: Parcel) : this(
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString()
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, id 7 writes 1 then 7, while null writes only 0, which the constructor's
        // first readInt tests.
        id.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(title)
        dueDays.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(createdAt)
        writeString(updatedAt)
    }
}
