/*
 * Carries three optional lists of Staff (created, updated and deleted), bound to JSON keys by
 * Gson's SerializedName and passed between Android components as a Parcelable. All three lists
 * hold full Staff objects, so every element on both sides goes through Staff's own writeToParcel
 * and Staff.CREATOR. The write and read sides must keep the same list order and the same flag,
 * size and element layout.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncStaff constructor(
    @SerializedName("createdStaffList")
    var createdStaffList: List<Staff>? = null,

    @SerializedName("updatedStaffList")
    var updatedStaffList: List<Staff>? = null,

    @SerializedName("deletedStaffList")
    var deletedStaffList: List<Staff>? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is the form the Android Parcelable
         * framework looks up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SyncStaff> =
            object : Parcelable.Creator<SyncStaff> {
                // Each argument reads a flag first, and only a nonzero flag is followed by a size.
                // That size sets both the ArrayList capacity and how many Staff records are read.
                override fun createFromParcel(source: Parcel): SyncStaff = SyncStaff(
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Staff>(size).also {
                            for (i in 0 until size) it.add(Staff.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Staff>(size).also {
                            for (i in 0 until size) it.add(Staff.CREATOR.createFromParcel(source))
                        }
                    },
                    if (source.readInt() == 0) null else {
                        val size: Int = source.readInt()
                        ArrayList<Staff>(size).also {
                            for (i in 0 until size) it.add(Staff.CREATOR.createFromParcel(source))
                        }
                    }
                )

                override fun newArray(size: Int): Array<SyncStaff?> = arrayOfNulls<SyncStaff?>(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each list: presence flag, then size, then the elements
            if (createdStaffList == null)
                // An empty list still writes 1 and then 0, so it reads back as an empty list
                // rather than null.
                writeInt(0)
            else {
                writeInt(1)
                writeInt(createdStaffList!!.size)
                for (value in createdStaffList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
            if (updatedStaffList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(updatedStaffList!!.size)
                for (value in updatedStaffList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
            if (deletedStaffList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(deletedStaffList!!.size)
                for (value in deletedStaffList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
        }
    }
}
