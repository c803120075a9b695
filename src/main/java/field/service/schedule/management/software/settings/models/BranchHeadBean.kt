/*
 * Carries a branch head's contact, location and staff identifiers, and writes them to and reads
 * them from an Android Parcel. A Parcel holds bare values in sequence with no field names, so
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package field.service.schedule.management.software.settings.models

import android.os.Parcel
import android.os.Parcelable

data class BranchHeadBean(
    var name: String = "",
    var email: String = "",
    var address: String = "",
    var cityId: Int? = -1,
    var stateId: Int? = -1,
    var countryId: Int? = -1,
    var zipCode: String = "",
    var phone: String = "",
    var phoneCode: String = "",
    var phoneCountryCode: String = "",
    var imagePath: String = "",
    var gender: String = "",
    var branchId: Int = 0,
    var staffAdminId: Int? = null,
    var branchHeadId: Int? = null
) : Parcelable {

    /**
     * Every String property is non-null, so each writeString gets a value and the readString()!!
     * calls in createFromParcel do not meet null on a parcel written here.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(address)
        // Nullable ints are written as a presence flag followed by the value
        val cityId = cityId
        // For example, cityId 12 writes 1 then 12, while null writes only 0. The default -1 is not
        // null, so it is written as 1 then -1 and comes back as -1.
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        val stateId = stateId
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        val countryId = countryId
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        parcel.writeString(zipCode)
        parcel.writeString(phone)
        parcel.writeString(phoneCode)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(imagePath)
        parcel.writeString(gender)
        // branchId is non-null, so it takes a single int with no presence flag, read back by the
        // plain readInt in the same position.
        parcel.writeInt(branchId)
        val staffAdminId = staffAdminId
        if (staffAdminId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(staffAdminId)
        }
        val branchHeadId = branchHeadId
        if (branchHeadId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchHeadId)
        }
    }

    /**
     * 0 says the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BranchHeadBean> {
        override fun createFromParcel(parcel: Parcel): BranchHeadBean {
            // Arguments are evaluated left to right, which keeps the reads in write order. Each
            // nullable field reads its flag first and reads a second int only when the flag is not
            // 0.
            return BranchHeadBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an all-null array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<BranchHeadBean?> {
            return arrayOfNulls(size)
        }
    }
}
