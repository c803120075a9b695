/*
 * RatingResponseCreator rebuilds a RatingResponse from a parcel by reading its fields in the order
 * RatingResponse.writeToParcel wrote them.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class RatingResponseCreator : Parcelable.Creator<RatingResponse> {
    override fun createFromParcel(parcel: Parcel): RatingResponse {
        return RatingResponse(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                // The stored size presizes the list and sets how many Ratings are read, so for a
                // size of 3, three nested Rating reads follow.
                val size = parcel.readInt()
                ArrayList<Rating>(size).apply {
                    repeat(size) {
                        add(Rating.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        )
    }

    override fun newArray(size: Int): Array<RatingResponse?> = arrayOfNulls(size)
}
