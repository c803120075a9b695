/*
 * RatingResponse carries a response code, a message and a list of Rating entries from JSON and
 * parcels them, while reading is delegated to RatingResponseCreator, which must follow the layout
 * written here.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingResponse(
    @SerializedName("responseCode")
    @JvmField var responseCode: Int? = null,
    @SerializedName("responseMessage")
    @JvmField var responseMessage: String? = null,
    @SerializedName("responseData")
    @JvmField var responseData: List<Rating>? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (responseCode == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(responseCode!!)
        }
        out.writeString(responseMessage)
        // A null list writes only 0, while an empty list writes 1 and a size of 0, so the two stay
        // distinct after reading.
        if (responseData == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Size first, then each rating in its own parcel format
            out.writeInt(responseData!!.size)
            for (rating in responseData!!) {
                rating.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingResponse> = RatingResponseCreator()
    }
}
