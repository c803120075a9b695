/*
 * Wraps an optional ContractCategoryResponse under the JSON key "contract" so Android can pass it
 * between components in a Parcel. writeToParcel writes a presence flag and then the nested
 * object's own fields. CREATOR rebuilds the wrapper by reading them back in the same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContractResponseResponseData(@SerializedName("contract") var contract: ContractCategoryResponse?=null) : Parcelable {
    /**
     * The flag is read first, and 0 yields a null contract without reading anything more from the
     * parcel.
     */
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else ContractCategoryResponse.CREATOR.createFromParcel(source) }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (contract == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contract?.writeToParcel(dest, flags)
        }
    }

    /**
     * CREATOR is the entry point Android uses to rebuild the wrapper, so it must match
     * writeToParcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractResponseResponseData> = object :
                Parcelable.Creator<ContractResponseResponseData> {
            override fun createFromParcel(source: Parcel): ContractResponseResponseData =
                    ContractResponseResponseData(
                            source
                    )

            override fun newArray(size: Int): Array<ContractResponseResponseData?> = arrayOfNulls(size)
        }
    }
}
