/*
 * Holds the FCForm returned inside a save-form response and parcels it as one presence flag,
 * followed, when set, by the form's own fields.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaveFormResponseResponseData(

        @SerializedName("form") var form: FCForm? = null
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The form writes its fields directly into the same Parcel, so FCForm.CREATOR must read them
     * back from this exact position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        val value = form
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            value.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveFormResponseResponseData> = object : Parcelable.Creator<SaveFormResponseResponseData> {
            // A flag of 0 yields a null form without reading any further data.
            override fun createFromParcel(source: Parcel): SaveFormResponseResponseData = SaveFormResponseResponseData(
                    if (source.readInt() == 0) null else FCForm.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<SaveFormResponseResponseData?> = arrayOfNulls(size)
        }
    }
}
