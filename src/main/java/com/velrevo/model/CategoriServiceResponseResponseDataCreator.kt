/*
 * Rebuilds a CategoriServiceResponseResponseData by passing the Parcel to its secondary
 * constructor, which reads the services list, and creates nullable arrays of the given size.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class CategoriServiceResponseResponseDataCreator : Parcelable.Creator<CategoriServiceResponseResponseData> {
    override fun createFromParcel(parcel: Parcel): CategoriServiceResponseResponseData {
        return CategoriServiceResponseResponseData(parcel)
    }

    override fun newArray(size: Int): Array<CategoriServiceResponseResponseData?> {
        return arrayOfNulls(size)
    }
}
