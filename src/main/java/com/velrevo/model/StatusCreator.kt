/*
 * Rebuilds a Status from a Parcel by reading values in the same positional order that
 * Status.writeToParcel wrote them, and passing them to the constructor in parameter order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class StatusCreator: Parcelable.Creator<Status> {
    override fun createFromParcel(parcel: Parcel): Status{
        // Kotlin evaluates arguments left to right, so each presence marker is read just before
        // its value. For example, markers 1 then 7 give jobId 7, while a lone 0 gives null.
        return Status (
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
            parcel.createStringArrayList(),
            if (parcel.readInt() == 0) null else {
                // This is the count written by writeToParcel. It sets the list's initial capacity
                // and the number of entries read.
                val size = parcel.readInt()
                ArrayList<StatusJobHistories>(size).apply{
                    for (i in 0 until size) add(StatusJobHistories.CREATOR.createFromParcel(parcel))
                }
            }

        )
    }

    override fun newArray(size: Int): Array<Status?> = arrayOfNulls(size)
}
