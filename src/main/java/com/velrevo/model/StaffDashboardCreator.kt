/*
 * Reads the five StaffDashboard lists in the order writeToParcel wrote them, each as a flag, then
 * a size, then that many items.
 */
package com.velrevo.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

class StaffDashboardCreator : Parcelable.Creator<StaffDashboard> {
    /**
     * Constructor arguments are evaluated left to right, which keeps the reads in parcel order.
     * For a size of 0 the range 1..0 is empty, so no items are read. The JobData lists fetch their
     * creator through parcelableCreator for every item, while the cancelled list uses
     * StaffDashboardCancelled.CREATOR directly.
     */
    override fun createFromParcel(source: Parcel): StaffDashboard = StaffDashboard(
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<JobData>(size).apply { for (i in 1..size) add(parcelableCreator<JobData>().createFromParcel(source)) } } },
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<JobData>(size).apply { for (i in 1..size) add(parcelableCreator<JobData>().createFromParcel(source)) } } },
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<JobData>(size).apply { for (i in 1..size) add(parcelableCreator<JobData>().createFromParcel(source)) } } },
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<JobData>(size).apply { for (i in 1..size) add(parcelableCreator<JobData>().createFromParcel(source)) } } },
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<StaffDashboardCancelled>(size).apply { for (i in 1..size) add(StaffDashboardCancelled.CREATOR.createFromParcel(source)) } } }
    )

    override fun newArray(size: Int): Array<StaffDashboard?> = arrayOfNulls(size)
}
