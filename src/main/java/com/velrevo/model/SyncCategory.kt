/*
 * Holds the created, updated and deleted-id lists for categories, filled from the JSON keys named
 * in @SerializedName and passed between Android components as a Parcelable. writeToParcel flattens
 * each list into a presence flag, a count and the items. SyncCategoryCreator reads the same
 * sequence back, so both sides must keep the order created, updated, deleted.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncCategory(@SerializedName("createdCategoryList") var createdCategoryList: List<Category>? = null,
                        @SerializedName("updatedCategoryList") var updatedCategoryList: List<Category>? = null,
                        @SerializedName("deletedCategoryList") var deletedCategoryList: List<Int>? = null) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list writes only 0. A list writes 1, its size, then each Category inline, so two
        // categories give 1, 2 and both bodies, and an empty list gives 1, 0.
        when (createdCategoryList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(createdCategoryList!!.size)
                for (item in createdCategoryList!!) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        when (updatedCategoryList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(updatedCategoryList!!.size)
                for (item in updatedCategoryList!!) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        when (deletedCategoryList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deletedCategoryList!!.size)
                for (item in deletedCategoryList!!) {
                    out.writeInt(item)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncCategory> = SyncCategoryCreator()
    }
}
