/*
 * Rebuilds a Sync from a Parcel, reading values in the order Sync.writeToParcel produced them and
 * passing each to the constructor by position.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class SyncCreator: Parcelable.Creator<Sync> {
    override fun createFromParcel(parcel: Parcel): Sync{
        // Arguments are evaluated left to right, which keeps the inline markers aligned: each
        // marker is read just before the nested CREATOR that consumes that section's bytes. A 0
        // marker gives null, and nothing more is read for that section.
        return  Sync (
            parcel.readString(),
            if (parcel.readInt() == 0) null else SyncTax.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else OrganizationObj.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncProperty.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncCategory.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncCustomer.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncStaff.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncStaffAdmin.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncContract.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncJobs.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else SyncService.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else StaticContent.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else {
                // This is the element count. The ArrayList is presized to it and exactly that many
                // Branch records are read, so an empty list comes back empty rather than null.
                val size = parcel.readInt()
                ArrayList<Branch>(size).apply{
                    for (i in 0 until size) add(Branch.CREATOR.createFromParcel(parcel))
                }
            }

        )
    }

    /**
     * Returns an array of the requested length filled with nulls, as the Parcelable array contract
     * requires.
     */
    override fun newArray(size: Int): Array<Sync?> = arrayOfNulls(size)
}
