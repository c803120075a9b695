/*
 * Rebuilds a Category by passing the Parcel to its secondary constructor, and creates nullable
 * arrays of the requested size.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class CategoryCreator : Parcelable.Creator<Category> {
    override fun createFromParcel(parcel: Parcel): Category {
        return Category(parcel)
    }

    override fun newArray(size: Int): Array<Category?> {
        return arrayOfNulls(size)
    }
}
