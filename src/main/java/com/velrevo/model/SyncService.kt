/*
 * Holds three optional lists of Service changes (created, updated and deleted, with deleted
 * entries as plain Int values) and maps them to JSON keys through Gson's SerializedName.
 * writeToParcel and CREATOR share one layout: the three lists in constructor order, each written
 * as a flag, a size and the elements. Any change to one side must be mirrored in the other.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncService constructor(
    @field:SerializedName("createdServiceList")
    var createdServiceList: List<Service>? = null,

    @field:SerializedName("updatedServiceList")
    var updatedServiceList: List<Service>? = null,

    @field:SerializedName("deletedServiceList")
    var deletedServiceList: List<Int>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncService> =
            object : Parcelable.Creator<SyncService> {
                // Kotlin evaluates constructor arguments left to right, so the three reads consume
                // the parcel in the order writeToParcel wrote the lists. A flag of 0 gives null,
                // while a written empty list comes back as an empty ArrayList, so null and empty
                // stay distinct.
                override fun createFromParcel(source: Parcel): SyncService = SyncService(
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Service>(size).also {
                            for (i in 0 until size) it.add(Service.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Service>(size).also {
                            for (i in 0 until size) it.add(Service.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Int>(size).also {
                            // Deleted entries are bare Ints, each taken with one readInt and no
                            // per-element flag.
                            for (i in 0 until size) it.add(source.readInt())
                        }
                    }
                )

                override fun newArray(size: Int): Array<SyncService?> = arrayOfNulls<SyncService?>(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each list: presence flag, then size, then the elements
            if (createdServiceList == null)
                // Example: a null list writes only 0, while a list of two Services writes 1, then
                // 2, then both Service bodies.
                writeInt(0)
            else {
                writeInt(1)
                writeInt(createdServiceList!!.size)
                for (value in createdServiceList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
            if (updatedServiceList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(updatedServiceList!!.size)
                for (value in updatedServiceList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
            if (deletedServiceList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(deletedServiceList!!.size)
                for (value in deletedServiceList!!) {
                    writeInt(value)
                }
            }
        }
    }
}
