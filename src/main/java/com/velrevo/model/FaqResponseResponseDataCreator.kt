/*
 * Reads a FaqResponseResponseData from a Parcel: a presence flag, then a count, then that many
 * entries built by FAQ.CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class FaqResponseResponseDataCreator : Parcelable.Creator<FaqResponseResponseData> {
    override fun createFromParcel(parcel: Parcel): FaqResponseResponseData {
        // A zero flag gives a null list without reading a count, while a present list of size 0
        // gives an empty list.
        val faqs: ArrayList<FAQ>? = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<FAQ>(size).also { list ->
                repeat(times = size) { list += FAQ.CREATOR.createFromParcel(parcel) as FAQ }
            }
        }

        return FaqResponseResponseData(faqs)
    }

    override fun newArray(size: Int): Array<FaqResponseResponseData?> = arrayOfNulls(size)
}
