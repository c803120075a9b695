/*
 * PropertyResponse wraps a response code, a message and one Property from JSON and makes the whole
 * envelope parcelable, nesting the Property's own parcel format inside its own.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PropertyResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int? = null,
    @SerializedName("responseMessage")
    @JvmField var responseMessage: String? = null,
    @SerializedName("responseData")
    @JvmField var responseData: Property? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (responseCode == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(responseCode!!)
        }
        out.writeString(responseMessage)
        // Flag 1 is followed by the Property's fields, which Property.CREATOR reads back in the
        // same order, while flag 0 leaves responseData null.
        if (responseData == null) out.writeInt(0)
        else {
            out.writeInt(1)
            responseData!!.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PropertyResponse> {
            override fun createFromParcel(parcel: Parcel): PropertyResponse = PropertyResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Property.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<PropertyResponse?> = arrayOfNulls(size)
        }
    }
}
