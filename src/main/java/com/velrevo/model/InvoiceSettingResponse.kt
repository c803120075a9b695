/*
 * Wraps a server reply of code, message and invoice settings payload for Gson parsing and Parcel
 * transfer. writeToParcel and the Parcel constructor must keep the same field order. The payload
 * is written inline by its own writeToParcel and read back through its CREATOR, so no class name
 * is stored and the reader relies on knowing the type.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InvoiceSettingResponse(
        @SerializedName("responseCode")
        @JvmField var responseCode: Int? = null,
        @SerializedName("responseMessage")
        @JvmField var responseMessage: String? = null,
        @SerializedName("responseData")
        @JvmField var responseData: InvoiceSettingResponseResponseData? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InvoiceSettingResponse> {
            override fun createFromParcel(source: Parcel) = InvoiceSettingResponse(source)
            override fun newArray(size: Int): Array<InvoiceSettingResponse?> = arrayOfNulls(size)
        }
    }

    // Nullable values are preceded by a marker: 0 for null, anything else for a following value
    constructor(source: Parcel) : this(
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) InvoiceSettingResponseResponseData.CREATOR.createFromParcel(source) else null
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        responseCode.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
        writeString(responseMessage)
        // A null payload writes only 0, and the constructor then never calls CREATOR.
        responseData.let { if (it == null) writeInt(0) else { writeInt(1); it.writeToParcel(this, flags) } }
    }
}
