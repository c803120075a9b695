/*
 * Pairs a country id with its display name, taken from the JSON keys country_id and country_name.
 * It is carried in a Parcel as an id flag and optional value, followed by the name string, and the
 * constructor reads them back in that order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Country(@SerializedName("country_id") var countryId: Int?=null,
                   @SerializedName("country_name") var countryName: String?=null) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null countryId writes only the 0 from the elvis, which the reader treats as the null
        // flag. A set id writes 1 and then the id.
        if (countryId != null) {
            dest.writeInt(1)
        }
        dest.writeInt(countryId?: 0)
        dest.writeString(countryName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(source: Parcel): Country =
                    Country(
                            source
                    )

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }
}
