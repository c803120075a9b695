/*
 * Holds one customer as a Room row and a Parcelable; placeHolderColor is the only non-nullable
 * column, and all others default to null. signatureBitmap is a ByteArray, and a data class
 * compares arrays by reference. Two customers with identical signature bytes held in separate
 * arrays are therefore not equal and hash differently. name sits alongside firstName and lastName,
 * and companyName alongside contactPerson, with nothing in the class keeping them consistent.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velrevo.model.jsonParcelCreator
import com.velrevo.model.writeJson

/**
 * A customer as stored locally (table CustomerEntity).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names. Parcelled as
 * JSON (see com.velrevo.model.writeJson).
 */
@Entity
data class CustomerEntity(
    @PrimaryKey @JvmField var id: Int? = null,
    @JvmField var name: String? = null,
    @JvmField var firstName: String? = null,
    @JvmField var lastName: String? = null,
    @JvmField var companyName: String? = null,
    @JvmField var contactPerson: String? = null,
    @JvmField var isDefaultCompanyName: Boolean? = null,
    @JvmField var email: String? = null,
    @JvmField var phoneNumber: String? = null,
    @JvmField var phoneCountryCode: String? = null,
    @JvmField var gender: String? = null,
    @JvmField var alternatePhoneNumber: String? = null,
    @JvmField var alternatePhoneCountryCode: String? = null,
    @JvmField var customerType: String? = null,
    @JvmField var website: String? = null,
    @JvmField var zipcode: String? = null,
    @JvmField var countryId: Int? = null,
    @JvmField var countryName: String? = null,
    @JvmField var stateId: Int? = null,
    @JvmField var stateName: String? = null,
    @JvmField var cityId: Int? = null,
    @JvmField var cityName: String? = null,
    @JvmField var profileImage: String? = null,
    @JvmField var address: String? = null,
    @JvmField var branchCode: String? = null,
    @JvmField var taxNo: String? = null,
    @JvmField var isPremium: Boolean? = null,
    @JvmField var placeHolderColor: Int = 0,
    @JvmField var inActive: Boolean? = null,
    @JvmField var signatureBitmap: ByteArray? = null,
    @JvmField var docs: String? = null,
    @JvmField var alternateEmail: String? = null
) : Parcelable {

    // Passes the entire customer to writeJson; flags are not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // Zero marks the parcel as holding no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerEntity> = jsonParcelCreator()
    }
}
