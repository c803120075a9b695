/*
 * Holds the template list of a company templates reply and parcels it as a presence int, a count
 * and each entry. Reading lives in CompanyTemplatesResponseResponseDataCreator.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyTemplatesResponseResponseData(
    @SerializedName("c_templates")
    @JvmField var cTemplates:                 List<CTemplates>?   = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        cTemplates      ?.let {parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (value in it)
                value.writeToParcel(parcel, flags)
        }
        // Runs only when the let above was skipped, so exactly one presence int is written either
        // way.
        if (cTemplates == null) parcel.writeInt(0)
    }
    override fun describeContents() = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyTemplatesResponseResponseData> = CompanyTemplatesResponseResponseDataCreator()
    }
}
