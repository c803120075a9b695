/*
 * Parcelable, Gson-mapped authority entry that nests a MasterAuthority, carries an operations
 * string and has an optional removal flag. The parcel constructor and writeToParcel share one
 * field order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Authority entry with its allowed operations; `destroy` marks it for removal.
 */
data class Authority(
    @JvmField @SerializedName("id") val id: Int? = null,
    @JvmField @SerializedName("authority") val authority: MasterAuthority? = null,
    @JvmField @SerializedName("operations") val operations: String? = null,
    @JvmField @SerializedName("_destroy") val destroy: Boolean? = null
): Parcelable {
    /**
     * Each nullable field is preceded by a presence int. The nested authority then consumes
     * whatever MasterAuthority's own parcel layout wrote, so that reader and writer must agree
     * too.
     */
    constructor(parcel: Parcel): this (
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else MasterAuthority.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (authority == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authority.writeToParcel(parcel, flags)
        }
        parcel.writeString(operations)
        if (destroy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean travels as two ints: false is 1 then 0, and null is a single 0. The
            // constructor turns these back into true, false or null.
            parcel.writeInt(if (destroy) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR: Parcelable.Creator<Authority> {
        override fun createFromParcel(parcel: Parcel): Authority = Authority(parcel)

        override fun newArray(size: Int): Array<Authority?> = arrayOfNulls(size)
    }
}
