/*
 * Wraps an API reply made of a numeric code, a message and an optional data block, mapped by Gson
 * and sent through a Parcel to FaqResponseCreator. JvmField exposes the three properties to Java
 * callers as plain public fields.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FaqResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int? = null,
    @SerializedName("responseMessage")
    @JvmField var responseMessage: String? = null,
    @SerializedName("responseData")
    @JvmField var responseData: FaqResponseResponseData? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The code is written as a flag and then the value. The data block writes its own contents
        // right after its flag, with no length marking where they end.
        responseCode.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(responseMessage)
        responseData.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqResponse> = FaqResponseCreator()
    }
}
