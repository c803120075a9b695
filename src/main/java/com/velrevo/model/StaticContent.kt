/*
 * Holds one piece of content with an id, description and type, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Its Parcel constructor and writeToParcel must keep
 * the same order: id flag, optional id, description, then content type.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticContent(


    @SerializedName("id") var id: Int? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("content_type") var contentType: String? = null

) : Parcelable{
    // Nullable values are written as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Only id needs a flag, since writeString already records null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(description)
        parcel.writeString(contentType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticContent> {
        override fun createFromParcel(parcel: Parcel): StaticContent {
            return StaticContent(parcel)
        }

        override fun newArray(size: Int): Array<StaticContent?> {
            return arrayOfNulls(size)
        }
    }
}
