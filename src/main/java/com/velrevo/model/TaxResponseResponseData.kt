/*
 * Holds the single tax returned in a reply and parcels it as a presence marker followed, when a
 * tax is present, by Tax's own field sequence.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TaxResponseResponseData(
    @SerializedName("tax")
    var tax: Tax?=null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val tax = tax
        if (tax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tax.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxResponseResponseData> =
            object : Parcelable.Creator<TaxResponseResponseData> {
                override fun createFromParcel(source: Parcel): TaxResponseResponseData =
                    TaxResponseResponseData(
                        if (source.readInt() == 0) null else Tax.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<TaxResponseResponseData?> =
                    arrayOfNulls(size)
            }
    }
}
