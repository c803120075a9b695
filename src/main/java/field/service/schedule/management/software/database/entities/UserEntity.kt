/*
 * A Parcelable record of a user's profile, role, contact details, branch and rating. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR rebuilds
 * instances through that constructor. Plain strings are written directly, while nullable Int,
 * Boolean and Float values go out as a presence flag followed by the value.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

data class UserEntity(
    val userId: Int,
    val userRole: String?,
    val name: String?,
    @JvmField val profileUrl: String?,
    val placeHolderColor: Int,
    var email: String?,
    @JvmField var phoneNumber: String?,
    var branchId: Int?,
    var branchCode: String?,
    var inactive: Boolean?,
    var rating: Float?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order one-for-one; reordering either side shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(userRole)
        parcel.writeString(name)
        parcel.writeString(profileUrl)
        parcel.writeInt(placeHolderColor)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        // Presence flag then value: branchId = 7 writes 1 then 7, null writes only 0, so the
        // reader skips the second read.
        if (branchId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(branchId!!)
        }
        parcel.writeString(branchCode)
        // The Boolean is stored as an Int after the flag: inactive = true writes 1, 1; false
        // writes 1, 0.
        if (inactive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (inactive!!) 1 else 0)
        }
        if (rating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(rating!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Parcelable machinery uses this object to recreate UserEntity instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
