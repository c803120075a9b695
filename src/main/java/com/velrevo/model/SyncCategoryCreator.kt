/*
 * Rebuilds a SyncCategory from the int sequence that SyncCategory.writeToParcel produces, reading
 * the created, updated and deleted sections in turn. Each section starts with a flag: 0 yields
 * null, and any other value is followed by a count and that many entries.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class SyncCategoryCreator : Parcelable.Creator<SyncCategory> {
    /**
     * Named arguments are evaluated in the order they are written, so this order fixes the read
     * order and must match the write order.
     */
    override fun createFromParcel(parcel: Parcel): SyncCategory = SyncCategory(
            createdCategoryList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    // A count of 0 yields an empty list, not null, so an empty list survives the
                    // round trip unchanged.
                    val size = parcel.readInt()
                    val pendingCategories = ArrayList<Category>(size)
                    for (index in 0 until size) {
                        // Reads one Category body inline, matching item.writeToParcel on the
                        // writing side, which adds no type header.
                        pendingCategories.add(Category.CREATOR.createFromParcel(parcel))
                    }
                    pendingCategories
                }
            },
            updatedCategoryList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingCategories = ArrayList<Category>(size)
                    for (index in 0 until size) {
                        pendingCategories.add(Category.CREATOR.createFromParcel(parcel))
                    }
                    pendingCategories
                }
            },
            deletedCategoryList = when (parcel.readInt()) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val pendingIds = ArrayList<Int>(size)
                    for (index in 0 until size) {
                        pendingIds.add(parcel.readInt())
                    }
                    pendingIds
                }
            }
    )

    override fun newArray(size: Int): Array<SyncCategory?> = arrayOfNulls(size)
}
