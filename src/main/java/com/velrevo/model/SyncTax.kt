/*
 * Holds three optional change lists for Tax, with created and updated as Tax objects and deleted
 * as Int values, mapped to JSON keys by Gson's SerializedName. writeToParcel flattens them in
 * constructor order as flag, size and elements, and CREATOR rebuilds them by reading that same
 * sequence. Tax objects are delegated to Tax's own parceling, while Ints are written inline.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncTax constructor(
    @SerializedName("createdTaxList")
    var createdTaxList: List<Tax>? = null,

    @SerializedName("updatedTaxList")
    var updatedTaxList: List<Tax>? = null,

    @SerializedName("deletedTaxList")
    var deletedTaxList: List<Int>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncTax> =
            object : Parcelable.Creator<SyncTax> {
                // A flag of 0 yields null without reading a size, so the next read starts at the
                // following list's flag.
                override fun createFromParcel(source: Parcel): SyncTax = SyncTax(
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Tax>(size).also {
                            for (i in 0 until size) it.add(Tax.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Tax>(size).also {
                            for (i in 0 until size) it.add(Tax.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Int>(size).also {
                            for (i in 0 until size) it.add(source.readInt())
                        }
                    }
                )

                // Returns an array of the requested length filled with nulls, for the framework to
                // fill when unparceling typed arrays.
                override fun newArray(size: Int): Array<SyncTax?> = arrayOfNulls<SyncTax?>(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each list: presence flag, then size, then the elements
            if (createdTaxList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(createdTaxList!!.size)
                for (value in createdTaxList!!) {
                    // Each Tax writes its own fields here, and Tax.CREATOR must read them back in
                    // step.
                    value.writeToParcel(dest, flags)
                }
            }
            if (updatedTaxList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(updatedTaxList!!.size)
                for (value in updatedTaxList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
            // Deleted entries take one int each; for [4, 9] the writer emits 1, 2, 4, 9.
            if (deletedTaxList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(deletedTaxList!!.size)
                for (value in deletedTaxList!!) {
                    writeInt(value)
                }
            }
        }
    }
}
