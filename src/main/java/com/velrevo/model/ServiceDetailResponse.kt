/*
 * Carries a response code, a message and a single Service as the payload. Gson maps it from JSON,
 * and it is parcelable for passing between Android components. The parcel holds a flag-guarded
 * code, then the message string, then a flag and, if set, the Service's own fields.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Service Detail Response
 */

data class ServiceDetailResponse(

        @SerializedName("responseCode") @JvmField var responseCode: Int? = null,
        @SerializedName("responseMessage") @JvmField var responseMessage: String? = null,
        @SerializedName("responseData") @JvmField var responseData: Service? = null
) : Parcelable{

override fun describeContents() = 0

/**
 * Both nullable values are flag-guarded. A null responseData writes only 0, so
 * Service.writeToParcel is skipped entirely.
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
    val CREATOR: Parcelable.Creator<ServiceDetailResponse> = object : Parcelable.Creator<ServiceDetailResponse> {
        // Reads mirror the write order, so a field added on one side only shifts every later read.
        override fun createFromParcel(source: Parcel): ServiceDetailResponse = ServiceDetailResponse(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() != 0) Service.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<ServiceDetailResponse?> = arrayOfNulls(size)
    }
}
}
