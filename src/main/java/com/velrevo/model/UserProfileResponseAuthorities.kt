/*
 * Holds four optional lists of integer authority codes from JSON and parcels them so they can
 * travel inside a UserProfileResponse. Each list is encoded on its own as a presence flag, then
 * its size, then its values. Lists are written and read in the order customers, jobs, staffs and
 * earnings, and both directions must keep that order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Null and empty lists stay distinct through parcelling: null is stored as a single 0, while an
 * empty list is stored as 1 followed by a size of 0.
 */
data class UserProfileResponseAuthorities(
    @JvmField @SerializedName("customers_authorities") var customersAuthorities: List<Int>? = null,
    @JvmField @SerializedName("jobs_authorities") var jobsAuthorities: List<Int>? = null,
    @JvmField @SerializedName("staffs_authorities") var staffsAuthorities: List<Int>? = null,
    @JvmField @SerializedName("earnings_authorities") var earningsAuthorities: List<Int>? = null
) : Parcelable {
    // Each list is stored as a presence flag (0 or 1), then its size and its items.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size read here tells the loop how many ints belong to this list; for example [3,
            // 7] is read from the sequence 1, 2, 3, 7.
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        }
    ) {
    }

    /**
     * UserProfileResponse calls this inline while writing its own fields, so exactly these ints
     * must be written, in the same order the constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val customersAuthorities = this.customersAuthorities
        if (customersAuthorities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the values so the reader can stop at the right int and leave
            // the rest of the stream for the next list.
            parcel.writeInt(customersAuthorities.size)
            for (value in customersAuthorities) {
                parcel.writeInt(value)
            }
        }
        val jobsAuthorities = this.jobsAuthorities
        if (jobsAuthorities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobsAuthorities.size)
            for (value in jobsAuthorities) {
                parcel.writeInt(value)
            }
        }
        val staffsAuthorities = this.staffsAuthorities
        if (staffsAuthorities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(staffsAuthorities.size)
            for (value in staffsAuthorities) {
                parcel.writeInt(value)
            }
        }
        val earningsAuthorities = this.earningsAuthorities
        if (earningsAuthorities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(earningsAuthorities.size)
            for (value in earningsAuthorities) {
                parcel.writeInt(value)
            }
        }
    }

    /**
     * Returning 0 declares that no file descriptors are carried.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is how both the platform and
         * UserProfileResponse's constructor reach it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileResponseAuthorities> = object : Parcelable.Creator<UserProfileResponseAuthorities> {
            override fun createFromParcel(parcel: Parcel): UserProfileResponseAuthorities {
                return UserProfileResponseAuthorities(parcel)
            }

            override fun newArray(size: Int): Array<UserProfileResponseAuthorities?> {
                return arrayOfNulls(size)
            }
        }
    }
}
