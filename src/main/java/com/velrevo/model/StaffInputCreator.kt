/*
 * Rebuilds a StaffInput by reading the parcel in exactly the order StaffInput.writeToParcel wrote
 * it, passing each value as the next constructor argument.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class StaffInputCreator : Parcelable.Creator<StaffInput> {
    /**
     * Positional arguments evaluated left to right drive the reads, so this list must mirror the
     * write sequence, and one extra or missing read shifts every later field. A flag of 0 yields
     * null and skips the value read. The authority list reads its size and then that many items.
     */
    override fun createFromParcel(source: Parcel): StaffInput = StaffInput(
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readLong() },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readString(),
        source.readSerializable() as BigDecimal?,
        source.readString(),
        source.createStringArrayList(),
        source.readInt().let { if (it == 0) null else source.readInt().let { size -> ArrayList<AuthorityInput>(size).apply { for (i in 1..size) add(AuthorityInput.CREATOR.createFromParcel(source)) } } },
        source.readString(),
            source.readString()
    )

    override fun newArray(size: Int): Array<StaffInput?> = arrayOfNulls(size)
}
