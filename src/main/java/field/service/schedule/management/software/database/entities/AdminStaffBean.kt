/*
 * Holds one staff admin as both a Room row and a Parcelable passed between Android components.
 * Apart from id, roleType and placeHolderColor, which are non-nullable with defaults, every column
 * is nullable and defaults to null. isSelected is @Ignore, so Room keeps no column for it. As a
 * data class property it still takes part in equals, hashCode and copy, so two copies of one admin
 * compare unequal once their selection flags differ.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velrevo.model.jsonParcelCreator
import com.velrevo.model.writeJson

/**
 * A staff admin as stored locally (table AdminStaffBean); same columns as StaffBean.
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names. Parcelled as
 * JSON (see com.velrevo.model.writeJson).
 */
@Entity
data class AdminStaffBean(
    @PrimaryKey @JvmField var id: Int = 0,
    @JvmField var userId: Int? = null,
    @JvmField var name: String? = null,
    @JvmField var roleType: String = "",
    @JvmField var dob: Long? = null,
    @JvmField var branchId: Int? = null,
    @JvmField var branchCode: String? = null,
    @JvmField var email: String? = null,
    @JvmField var phoneNumber: String? = null,
    @JvmField var phoneCountryCode: String? = null,
    @JvmField var gender: String? = null,
    @JvmField var zipcode: String? = null,
    @JvmField var profileUrl: String? = null,
    @JvmField var address: String? = null,
    @JvmField var noOfExp: Double? = null,
    @JvmField var salaryType: String? = null,
    @JvmField var identityProofs: String? = null,
    @JvmField var staffAdminAuthorities: String? = null,
    @JvmField var expertise: String? = null,
    @JvmField var completedJobs: Int? = null,
    @JvmField var todaysJob: Int? = null,
    @JvmField var pendingJobs: Int? = null,
    @JvmField var rating: Float? = null,
    @JvmField var inactive: Boolean? = null,
    @JvmField var placeHolderColor: Int = 0,
    @JvmField var cityName: String? = null,
    @JvmField var stateName: String? = null,
    @JvmField var countryName: String? = null,
    @JvmField var colorCode: String? = null,
    @Ignore @JvmField var isSelected: Boolean? = null
) : Parcelable {

    /**
     * Delegates the whole object to writeJson and never reads flags, so the write-return-value
     * flag changes nothing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    /**
     * Zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdminStaffBean> = jsonParcelCreator()
    }
}
