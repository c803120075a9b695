/*
 * Wraps the result of saving a form as a code, a message and a nested data object. Gson reads it
 * by the serialized names, and it is carried across Android components as a Parcelable. Writing
 * and reading share one field order, with a 0/1 int before each nullable non-string value.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SaveFormResponse(

        @SerializedName("responseCode") @JvmField var responseCode: Int? = null,
        @SerializedName("responseMessage") @JvmField var responseMessage: String? = null,
        @SerializedName("responseData") @JvmField var responseData: SaveFormResponseResponseData? = null
) : Parcelable{

override fun describeContents() = 0

/**
 * writeString accepts null itself, so only the Int and the nested object need their own presence
 * flag.
 */
override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    val code = responseCode
    if (code == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(code)
    }
    writeString(responseMessage)
    val data = responseData
    if (data == null) {
        writeInt(0)
    } else {
        writeInt(1)
        data.writeToParcel(this, flags)
    }
}

companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SaveFormResponse> = object : Parcelable.Creator<SaveFormResponse> {
        // The nested object is read only when its flag is nonzero, matching the 1 written before
        // data.writeToParcel. Any change to either side must be mirrored on the other.
        override fun createFromParcel(source: Parcel): SaveFormResponse = SaveFormResponse(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() != 0) SaveFormResponseResponseData.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<SaveFormResponse?> = arrayOfNulls(size)
    }
}
}
