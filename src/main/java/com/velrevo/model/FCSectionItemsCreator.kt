/*
 * Reads an FCSectionItems from a Parcel in the writer's order: the name string, then a presence
 * flag and, only if that flag is non-zero, the sort order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class FCSectionItemsCreator : Parcelable.Creator<FCSectionItems> {
    override fun createFromParcel(parcel: Parcel): FCSectionItems {
        val name = parcel.readString()
        val sortOrder = if (parcel.readInt() == 0) null else parcel.readInt()

        return FCSectionItems(name, sortOrder)
    }

    override fun newArray(size: Int): Array<FCSectionItems?> = arrayOfNulls(size)
}
