/*
 * Wraps an optional StaticContent, filled by Gson from the JSON key "content", and parcels it as a
 * presence flag followed by the nested object's own data. The CREATOR reads that flag first and
 * calls StaticContent.CREATOR only when the flag is nonzero.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticContentResponseResponseData(
    @SerializedName("content")
    @JvmField var content: StaticContent? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val content = this.content
        // A 0 marker stands for null. It must come before any nested bytes, or every later read in
        // an enclosing parcel would be misaligned.
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticContentResponseResponseData> {
        override fun createFromParcel(parcel: Parcel): StaticContentResponseResponseData {
            return StaticContentResponseResponseData(
                if (parcel.readInt() == 0) null else StaticContent.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<StaticContentResponseResponseData?> {
            return arrayOfNulls(size)
        }
    }
}
