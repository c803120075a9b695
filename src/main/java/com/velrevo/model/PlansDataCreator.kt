/*
 * Rebuilds a PlansData from a Parcel, reading fields in the exact order PlansData.writeToParcel
 * wrote them.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

class PlansDataCreator : Parcelable.Creator<PlansData> {
    override fun createFromParcel(parcel: Parcel): PlansData {
        return PlansData(
        	if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Plan>(size)
                // Plan.CREATOR reads each Plan in place, so a written size of 2 consumes two Plan
                // records before the template string.
                for (index in 0 until size) {
                    list.add(Plan.CREATOR.createFromParcel(parcel))
                }
                list
            },
            parcel.readString(),
        )
    }

    override fun newArray(size: Int): Array<PlansData?> {
        return arrayOfNulls(size)
    }
}
