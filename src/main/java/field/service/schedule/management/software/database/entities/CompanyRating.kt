/*
 * Holds one rating of a provider and staff member for a job, with its comment and creation time,
 * and moves it through an Android Parcel. In writeToParcel, every nullable number gets a 0/1
 * presence flag, followed by its value only when present. Strings are written without a flag. The
 * private creator reads the fields in exactly this order. A mismatch in order or type would shift
 * every later read.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

data class CompanyRating constructor(
    var id : Int ?= null,

    var providerRating : Double ?= null,

    var staffRating : Double ?= null,

    var comment : String ?= null,

    var categoryName : String ?= null,

    var customerId : Int ?= null,

    var staffId : Int ?= null,

    var jobId : Int ?= null,

    var createdAt : Long ?= null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyRating> = CompanyRatingCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (providerRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Ratings keep their fractional part because they are written as doubles after the int
            // flag. For example, 4.5 becomes int 1 then double 4.5.
            dest.writeDouble(providerRating!!)
        }
        if (staffRating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(staffRating!!)
        }
        dest.writeString(comment)
        dest.writeString(categoryName)
        if (customerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(customerId!!)
        }
        if (staffId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(staffId!!)
        }
        if (jobId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jobId!!)
        }
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // createdAt is written as a long, so the matching read below must be readLong rather
            // than readInt.
            dest.writeLong(createdAt!!)
        }
    }

    private class CompanyRatingCreator : Parcelable.Creator<CompanyRating> {
        override fun createFromParcel(source: Parcel): CompanyRating {
            val instance = CompanyRating()
            // Each field reads its flag first, and reads the value only if the flag is not 0. Read
            // types mirror the writes: int, double, double, string, string, int, int, int, long.
            instance.id = (if (source.readInt() == 0) null else source.readInt())
            instance.providerRating = (if (source.readInt() == 0) null else source.readDouble())
            instance.staffRating = (if (source.readInt() == 0) null else source.readDouble())
            instance.comment = source.readString()
            instance.categoryName = source.readString()
            instance.customerId = (if (source.readInt() == 0) null else source.readInt())
            instance.staffId = (if (source.readInt() == 0) null else source.readInt())
            instance.jobId = (if (source.readInt() == 0) null else source.readInt())
            instance.createdAt = (if (source.readInt() == 0) null else source.readLong())
            return instance
        }

        /**
         * Returns an array of nulls of the requested size, which Android fills when it unparcels
         * arrays of ratings.
         */
        override fun newArray(size: Int): Array<CompanyRating?> {
            return arrayOfNulls(size)
        }
    }
}
