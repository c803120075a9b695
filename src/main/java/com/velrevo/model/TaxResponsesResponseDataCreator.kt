/*
 * Rebuilds TaxResponsesResponseData from a parcel by reversing its writer: it reads the marker,
 * then the element count, then that many Tax records one after another.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

class TaxResponsesResponseDataCreator :
    Parcelable.Creator<TaxResponsesResponseData> {
    override fun createFromParcel(source: Parcel): TaxResponsesResponseData {
        val list: ArrayList<Tax>?
        if (source.readInt() == 0) {
            list = null
        } else {
            // A count of 0 yields an empty list rather than null, so an empty list and a missing
            // list stay distinct. For example, marker 1 with count 2 reads two Tax records.
            val size = source.readInt()
            list = ArrayList(size)
            var i = 0
            while (i != size) {
                list.add(Tax.CREATOR.createFromParcel(source))
                i++
            }
        }
        return TaxResponsesResponseData(list)
    }

    override fun newArray(size: Int): Array<TaxResponsesResponseData?> = arrayOfNulls(size)
}
