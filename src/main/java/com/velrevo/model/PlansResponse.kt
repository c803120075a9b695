/*
 * Wraps a response code, a message and optional PlansData, and writes them to a Parcel that its
 * private creator reads back field by field in the same order. A null code or a null data section
 * is written as a single 0, and a present value is written as 1 followed by the value.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Plan Response
 * @property responseCode Response code
 * @property responseMessage Response message
 * @property responseData Response data
 */
data class PlansResponse constructor(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int? = null,
    @SerializedName("responseMessage")
    @JvmField var responseMessage: String? = null,
    @SerializedName("responseData")
    @JvmField var responseData: PlansData? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlansResponse> = PlansResponseCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (responseCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(responseCode!!)
        }
        parcel.writeString(responseMessage)
        if (responseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested PlansData is written inline rather than as a separate parcelable, so its
            // fields follow the marker directly and must be read back by calling its creator
            // explicitly.
            responseData!!.writeToParcel(parcel, flags)
        }
    }

    private class PlansResponseCreator : Parcelable.Creator<PlansResponse> {
        override fun createFromParcel(parcel: Parcel): PlansResponse {
            return PlansResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Calls PlansData.CREATOR directly to mirror the inline write in
                    // writeToParcel.
                    PlansData.CREATOR.createFromParcel(parcel)
                },
            )
        }

        override fun newArray(size: Int): Array<PlansResponse?> {
            return arrayOfNulls(size)
        }
    }
}
