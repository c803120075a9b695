/*
 * Rebuilds a BranchResponse by passing the Parcel to its secondary constructor, and creates
 * nullable arrays of the requested size.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable

class BranchResponseCreator : Parcelable.Creator<BranchResponse> {
    override fun createFromParcel(parcel: Parcel): BranchResponse {
        return BranchResponse(parcel)
    }

    override fun newArray(size: Int): Array<BranchResponse?> {
        return arrayOfNulls(size)
    }
}
