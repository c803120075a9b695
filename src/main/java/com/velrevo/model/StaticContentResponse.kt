/*
 * Wraps a static-content reply with a code, a message and a nested data object for Gson, and makes
 * it Parcelable. The private constructor reads back what writeToParcel writes, in the same order,
 * and the CREATOR companion exposes that constructor to the platform.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StaticContentResponse(

    @SerializedName("responseCode")
    @JvmField var responseCode         : Int?                           = null,
    @SerializedName("responseMessage")
    @JvmField var responseMessage      : String?                        = null,
    @SerializedName("responseData")
    @JvmField var responseData         : StaticContentResponseResponseData? = null
) : Parcelable {
    // Nullable values are written as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) StaticContentResponseResponseData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * The reader tests the data flag with != 0 while the writer emits 1 or 0, so the two agree;
     * for example, no code and no data writes 0, the message, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val responseCode = this.responseCode
        if (responseCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(responseCode)
        }
        parcel.writeString(responseMessage)
        val responseData = this.responseData
        if (responseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline, so its writeToParcel must produce exactly what
            // StaticContentResponseResponseData.CREATOR reads back.
            responseData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StaticContentResponse> {
        override fun createFromParcel(parcel: Parcel): StaticContentResponse {
            return StaticContentResponse(parcel)
        }

        override fun newArray(size: Int): Array<StaticContentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
