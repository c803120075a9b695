/*
 * Rebuilds a FaqResponse from a Parcel by reading the flagged code, the message string and the
 * flagged data block, in the order the writer used.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class FaqResponseCreator : Parcelable.Creator<FaqResponse> {
    override fun createFromParcel(parcel: Parcel): FaqResponse {
        val responseCode = if (parcel.readInt() == 0) null else parcel.readInt()
        val responseMessage = parcel.readString()
        // FaqResponseResponseData.CREATOR reads the nested data in place, and only runs when the
        // flag is non-zero.
        val responseData: FaqResponseResponseData? = if (parcel.readInt() == 0) null else FaqResponseResponseData.CREATOR.createFromParcel(parcel) as FaqResponseResponseData

        return FaqResponse(responseCode, responseMessage, responseData)
    }

    override fun newArray(size: Int): Array<FaqResponse?> = arrayOfNulls(size)
}
