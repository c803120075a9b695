/*
 * Holds the customerdata object of a company response and parcels it as a 0/1 presence int,
 * followed by the Company's own parceled fields when it is present.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyResponseResponseData(
    @SerializedName("customerdata")
    var customerdata:               Company?                        = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (customerdata    == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            customerdata    ?.let {it.writeToParcel(parcel, flags)}
        }
    }
    override fun describeContents() = 0
    companion object CREATOR : Parcelable.Creator<CompanyResponseResponseData> {
        /**
         * Reading depends on Company.CREATOR taking exactly what Company.writeToParcel wrote,
         * since nothing marks where the nested data ends.
         */
        override fun createFromParcel(parcel: Parcel) = CompanyResponseResponseData(
            if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<CompanyResponseResponseData?> = arrayOfNulls(size)
    }
}
