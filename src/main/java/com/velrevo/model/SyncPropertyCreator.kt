/*
 * Recreates a SyncProperty by reading back the three flagged sections that
 * SyncProperty.writeToParcel wrote, in the same order. A 0 flag restores null, while any other
 * value brings a size and that many Property bodies or int ids.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class SyncPropertyCreator : Parcelable.Creator<SyncProperty> {
    /**
     * Argument evaluation follows the written order, which must mirror the write order in
     * SyncProperty.
     */
    override fun createFromParcel(parcel: Parcel): SyncProperty = SyncProperty(

            createdPropertyList = when (parcel.readInt()) {
                // Only 0 maps to null; any nonzero flag takes the else branch.
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingProperties = ArrayList<Property>(size)
                    for (index in 0 until size) {
                        // Property.CREATOR reads one body inline, the counterpart of
                        // item.writeToParcel.
                        pendingProperties.add(Property.CREATOR.createFromParcel(parcel))
                    }
                    pendingProperties
                }
            },
            updatedPropertyList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingProperties = ArrayList<Property>(size)
                    for (index in 0 until size) {
                        pendingProperties.add(Property.CREATOR.createFromParcel(parcel))
                    }
                    pendingProperties
                }
            },
            deletedPropertyList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    // A size of 0 gives an empty id list rather than null.
                    val size = parcel.readInt()
                    val pendingIds = ArrayList<Int>(size)
                    for (index in 0 until size) {
                        pendingIds.add(parcel.readInt())
                    }
                    pendingIds
                }
            }

    )

    override fun newArray(size: Int): Array<SyncProperty?> = arrayOfNulls(size)
}
