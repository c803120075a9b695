/*
 * Rebuilds a JobHistoryIds by reading the parcel in the order JobHistoryIds.writeToParcel wrote
 * it.
 */
package field.service.schedule.management.software.request.models

import android.os.Parcel
import android.os.Parcelable

class JobHistoryIdsCreator : Parcelable.Creator<JobHistoryIds> {
    override fun createFromParcel(parcel: Parcel): JobHistoryIds {
        // A flag of 0 gives null without reading a value. Any other flag reads the next int, so 1
        // followed by 42 gives 42.
        return JobHistoryIds(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString())
    }

    override fun newArray(size: Int): Array<JobHistoryIds?> {
        return arrayOfNulls(size)
    }
}
