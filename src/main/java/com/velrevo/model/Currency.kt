/*
 * Holds a currency's id, name and code from JSON and carries them in a Parcel. It writes an id
 * flag and optional value, then the name and the code, and the Parcel constructor reads them back
 * in that order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Currency(@SerializedName("id") var id: Int?=null,
                    @SerializedName("currency_name") var currencyName: String?=null,
                    @SerializedName("currency_code") var currencyCode: String?=null) : Parcelable {
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt() },
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag 1 is written only for a non-null id. Otherwise the single 0 from the elvis
        // serves as the null flag, so id=5 gives 1, 5 and id=null gives just 0.
        if (id != null) {
            dest.writeInt(1)
        }
        dest.writeInt(id?: 0)
        dest.writeString(currencyName)
        dest.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(source: Parcel): Currency =
                    Currency(
                            source
                    )

            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
        }
    }
}
