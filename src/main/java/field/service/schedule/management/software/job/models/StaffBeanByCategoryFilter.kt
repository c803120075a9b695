/*
 * Holds one staff member's summary for a category filter, including job counts kept as strings and
 * an optional admin record, and makes it Parcelable. writeToParcel and the CREATOR companion must
 * walk the fields in the same constructor order. Nullable Ints and staffAdmin carry a 0/1 presence
 * flag, Strings rely on Parcel's own null handling, and placeHolderColor is written bare because
 * it is non-null.
 */
package field.service.schedule.management.software.job.models

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import field.service.schedule.management.software.database.entities.AdminStaffBean

/**
 * The defaults give a placeholder colour of Color.CYAN and job counts of "0", so an instance built
 * with no arguments still has values for those fields.
 */
data class StaffBeanByCategoryFilter(var id: Int? = null,
                                     var userId: Int? = null,
                                     val userRole: String? = null,
                                     var name: String? = null,
                                     var branchId: Int? = null,
                                     var branchCode: String? = null,
                                     var phoneNumber: String? = null,
                                     var profileUrl: String? = null,
                                     var placeHolderColor: Int = Color.CYAN,
                                     var pendingJobs: String? = "0",
                                     var completedJobs: String? = "0",
                                     var todaysAssignedJob: String? = "0",
                                     var staffAdmin: AdminStaffBean? = null
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    // Every nullable Int and the admin bean are preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(out: Parcel, flags: Int) {
        if( id == null)out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        if( userId == null)out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(userId!!)
        }

        // writeString accepts null directly, so Strings need no presence flag, and readString on
        // the read side returns that null.
        out.writeString(userRole)
        out.writeString(name)
        if( branchId == null)out.writeInt(0) else{
            out.writeInt(1)
            out.writeInt(branchId!!)
        }

        out.writeString(branchCode)
        out.writeString(phoneNumber)
        out.writeString(profileUrl)
        out.writeInt(placeHolderColor)
        out.writeString(pendingJobs)
        out.writeString(completedJobs)
        out.writeString(todaysAssignedJob)
        // staffAdmin is the last field, so its flag and body end the record that createFromParcel
        // consumes.
        if( staffAdmin == null)out.writeInt(0) else{
            out.writeInt(1)
            staffAdmin!!.writeToParcel(out,flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android uses to
     * unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<StaffBeanByCategoryFilter> {
        override fun createFromParcel(parcel: Parcel): StaffBeanByCategoryFilter {
            // Kotlin evaluates these arguments left to right, so each parcel read happens in
            // constructor order. For id = 5 the stream starts 1, 5, and the first argument reads
            // the flag and then 5. A null id leaves a single 0, and the next read moves on to
            // userId's flag.
            return StaffBeanByCategoryFilter(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) AdminStaffBean.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of nulls of the given size for the caller to fill.
         */
        override fun newArray(size: Int): Array<StaffBeanByCategoryFilter?> {
            return arrayOfNulls(size)
        }
    }
}
