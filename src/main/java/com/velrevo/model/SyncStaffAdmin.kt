/*
 * Packages three optional Staff lists, read and written by Gson under the createdStaffAdminList,
 * updatedStaffAdminList and deletedStaffAdminList keys, and flattens them into an Android Parcel.
 * Its layout matches SyncStaff field for field, but the class has its own CREATOR, so a parcel
 * must be read back with the CREATOR of the type that wrote it.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyncStaffAdmin constructor(
    @SerializedName("createdStaffAdminList")
    var createdStaffAdminList: List<Staff>? = null,

    @SerializedName("updatedStaffAdminList")
    var updatedStaffAdminList: List<Staff>? = null,

    @SerializedName("deletedStaffAdminList")
    var deletedStaffAdminList: List<Staff>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyncStaffAdmin> =
            object : Parcelable.Creator<SyncStaffAdmin> {
                // Reads the created, updated and deleted lists in that order. Any other order
                // would misalign the parcel, since nothing in the stream marks where one list
                // ends.
                override fun createFromParcel(source: Parcel): SyncStaffAdmin = SyncStaffAdmin(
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
                            // Each Staff body is consumed by Staff.CREATOR, so the read position
                            // after this loop depends on Staff reading exactly what its
                            // writeToParcel wrote.
                            for (i in 0 until size) it.add(Staff.CREATOR.createFromParcel(source))
                        }
                    }
                )

                override fun newArray(size: Int): Array<SyncStaffAdmin?> =
                    arrayOfNulls<SyncStaffAdmin?>(size)
            }
    }

    /**
     * Returns 0, declaring no file descriptors among the parcel contents.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Each list: presence flag, then size, then the elements
            if (createdStaffAdminList == null)
                // Example: a created list of one Staff, a null updated list and an empty deleted
                // list write 1, 1, the Staff body, then 0, then 1, 0.
                writeInt(0)
            else {
                writeInt(1)
                writeInt(createdStaffAdminList!!.size)
                for (value in createdStaffAdminList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
            if (updatedStaffAdminList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(updatedStaffAdminList!!.size)
                for (value in updatedStaffAdminList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
            if (deletedStaffAdminList == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(deletedStaffAdminList!!.size)
                for (value in deletedStaffAdminList!!) {
                    value.writeToParcel(dest, flags)
                }
            }
        }
    }
}
