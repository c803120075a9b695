/*
 * Holds the request, quote and job ids plus the converted-from and converted-to ids as a
 * Parcelable value. writeToParcel writes the fields in declaration order. JobHistoryIdsCreator
 * must read them back in exactly that order and format.
 */
package field.service.schedule.management.software.request.models

import android.os.Parcel
import android.os.Parcelable

data class JobHistoryIds(
    val requestId: Int?,
    val quoteId: Int?,
    val jId: Int?,
    val convertedFromId: String?,
    val convertedToId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Int is written as a presence flag (0 or 1) followed by its value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestId)
        }
        if (quoteId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quoteId)
        }
        if (jId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jId)
        }
        // The strings need no presence flag because Parcel.writeString records null itself.
        parcel.writeString(convertedFromId)
        parcel.writeString(convertedToId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobHistoryIds> = JobHistoryIdsCreator()
    }
}
