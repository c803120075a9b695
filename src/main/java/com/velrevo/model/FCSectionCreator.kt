/*
 * Reads an FCSection back from a Parcel, mirroring FCSection.writeToParcel: first a flagged
 * section header, then a flagged, size-prefixed list of fields.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class FCSectionCreator : Parcelable.Creator<FCSection> {
    override fun createFromParcel(parcel: Parcel): FCSection {
        val section: FCSectionItems? = if (parcel.readInt() == 0) null else FCSectionItems.CREATOR.createFromParcel(parcel) as FCSectionItems
        // Each field is read by FCField.CREATOR at the current parcel position, so its reads must
        // match that element's writer.
        val fields: ArrayList<FCField>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FCField>(size).also { list ->
                repeat(times = size) { list += FCField.CREATOR.createFromParcel(parcel) as FCField }
            }
        }

        return FCSection(section, fields)
    }

    override fun newArray(size: Int): Array<FCSection?> = arrayOfNulls(size)
}
