/*
 * Reverses CompanyTemplatesResponseResponseData.writeToParcel: a 0 flag gives a null list,
 * otherwise a count is followed by that many entries read through CTemplates.CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class CompanyTemplatesResponseResponseDataCreator : Parcelable.Creator<CompanyTemplatesResponseResponseData> {
    override fun createFromParcel(parcel: Parcel) = CompanyTemplatesResponseResponseData(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // The count sizes the ArrayList up front, and a count of 0 still produces an empty
            // list that is not null.
            val list = ArrayList<CTemplates>(size)
            for (i in 0 until size)
                list.add(CTemplates.CREATOR.createFromParcel(parcel))
            list
        }
    )
    override fun newArray(size: Int): Array<CompanyTemplatesResponseResponseData?> = arrayOfNulls(size)
}
