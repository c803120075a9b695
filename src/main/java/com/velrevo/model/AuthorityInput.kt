/*
 * Mutable, Gson-mapped input pairing an admin authority id with its operations string. It is
 * parcelled as a presence flag, the id if present, then the string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Authority assignment input: the admin authority id and its operations.
 */
data class AuthorityInput(
    @SerializedName("admin_authority_id") var adminAuthorityId: Int? = null,
    @SerializedName("operations") var operations: String? = null
): Parcelable {
    constructor(parcel: Parcel): this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (adminAuthorityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check;
            // it would throw only if the field became null between the check and this read.
            parcel.writeInt(adminAuthorityId!!)
        }
        parcel.writeString(operations)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthorityInput> {
        override fun createFromParcel(parcel: Parcel): AuthorityInput = AuthorityInput(parcel)
        override fun newArray(size: Int): Array<AuthorityInput?> = arrayOfNulls(size)
    }
}
