/*
 * Mutable, Gson-mapped update entry carrying an id, an admin authority id, operations and a
 * _destroy flag. It writes itself to a Parcel and is rebuilt through CREATOR, which reads the same
 * order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Model for authority update operations
 */
data class AuthorityUpdate(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("admin_authority_id") var adminAuthorityId: Int? = null,
    @SerializedName("operations") var operations: String? = null,
    @SerializedName("_destroy") var destroy: Boolean? = null
): Parcelable {
    /**
     * The order is the id flag and value, the authority id flag and value, the operations string,
     * then the destroy flag and 1/0. For example, id 5 with nothing else set yields 1, 5, 0, a
     * null string, 0.
     */
    constructor(parcel: Parcel): this (
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (adminAuthorityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(adminAuthorityId!!)
        }
        parcel.writeString(operations)
        if (destroy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (destroy!!) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthorityUpdate> {
        override fun createFromParcel(parcel: Parcel): AuthorityUpdate = AuthorityUpdate(parcel)
        override fun newArray(size: Int): Array<AuthorityUpdate?> = arrayOfNulls(size)
    }
}
