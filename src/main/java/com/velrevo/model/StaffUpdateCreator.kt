/*
 * Rebuilds a StaffUpdate from a Parcel by reading values in exactly the order
 * StaffUpdate.writeToParcel wrote them, and passes each one straight into the primary constructor
 * by position.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class StaffUpdateCreator : Parcelable.Creator<StaffUpdate> {
    override fun createFromParcel(parcel: Parcel): StaffUpdate {
        // Kotlin evaluates constructor arguments left to right, so the argument order here is the
        // read order; each flag read as 0 yields null and skips the value read.
        return StaffUpdate(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as BigDecimal?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                // An absent list is null, while a present one reads its count and then that many
                // items; a count of 0 gives an empty list.
                val size = parcel.readInt()
                val list = ArrayList<AuthorityUpdate>(size)
                for (i in 0 until size) {
                    list.add(AuthorityUpdate.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.createStringArrayList(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<StaffUpdate?> {
        return arrayOfNulls(size)
    }
}
