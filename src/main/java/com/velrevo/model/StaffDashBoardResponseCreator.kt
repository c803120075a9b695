/*
 * Rebuilds a StaffDashBoardResponse by reading back, in the same order, what writeToParcel wrote.
 * A flag of 0 means null; any other value means the value follows.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class StaffDashBoardResponseCreator : Parcelable.Creator<StaffDashBoardResponse> {
    override fun createFromParcel(source: Parcel): StaffDashBoardResponse  = StaffDashBoardResponse(
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readInt().let { if (it == 0) null else StaffDashboard.CREATOR.createFromParcel(source) }
    )

    override fun newArray(size: Int): Array<StaffDashBoardResponse?> = arrayOfNulls(size)
}
