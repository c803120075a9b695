/*
 * Wraps the created, updated and deleted-id lists of properties, mapped from JSON through
 * @SerializedName and transferable as a Parcelable. Each list is written as a presence flag, then
 * its size and its entries. SyncPropertyCreator expects those three sections in the order created,
 * updated, deleted.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncProperty(@SerializedName("createdPropertyList") var createdPropertyList: List<Property>? = null,
                        @SerializedName("updatedPropertyList") var updatedPropertyList: List<Property>? = null,
                        @SerializedName("deletedPropertyList") var deletedPropertyList: List<Int>? = null) : Parcelable {

    /**
     * Returns 0 since no file descriptors are included.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes 0 alone. Otherwise 1, the size, then each Property inline, so one property
        // gives 1, 1 and its body.
        when (createdPropertyList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(createdPropertyList!!.size)
                for (item in createdPropertyList!!) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        when (updatedPropertyList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(updatedPropertyList!!.size)
                for (item in updatedPropertyList!!) {
                    item.writeToParcel(out, flags)
                }
            }
        }

        // Ids go out as raw ints after the flag and count, with no per-item header.
        when (deletedPropertyList) {
            null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                out.writeInt(deletedPropertyList!!.size)
                for (item in deletedPropertyList!!) {
                    out.writeInt(item)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncProperty> = SyncPropertyCreator()
    }
}
