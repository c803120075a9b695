/*
 * Holds one company branch as a Room row and a Parcelable; every column, the id primary key
 * included, is nullable and defaults to null. The address appears twice: once as the single
 * address string with countryId, stateId and cityId and their names, and again split into suiteNo,
 * street1, street2, city, province, country and coordinates. The class does nothing to keep these
 * two forms in step. Stripe test and live key pairs sit side by side with isModeLive, and
 * paymentMethods and paymentMethodsList are separate columns, so the code that reads them decides
 * which applies.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velrevo.model.jsonParcelCreator
import com.velrevo.model.writeJson

/**
 * A company branch as stored locally (table CompanyBranchesBean).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names. Parcelled as
 * JSON (see com.velrevo.model.writeJson).
 */
@Entity
data class CompanyBranchesBean(
    @PrimaryKey @JvmField var id: Int? = null,
    @JvmField var name: String? = null,
    @JvmField var email: String? = null,
    @JvmField var address: String? = null,
    @JvmField var zipcode: String? = null,
    @JvmField var website: String? = null,
    @JvmField var phone: String? = null,
    @JvmField var phoneCountryCode: String? = null,
    @JvmField var alternatePhone: String? = null,
    @JvmField var alternatePhoneCountryCode: String? = null,
    @JvmField var branchCode: String? = null,
    @JvmField var taxNo: String? = null,
    @JvmField var registrationNo: String? = null,
    @JvmField var countryId: Int? = null,
    @JvmField var countryName: String? = null,
    @JvmField var stateId: Int? = null,
    @JvmField var stateName: String? = null,
    @JvmField var cityId: Int? = null,
    @JvmField var cityName: String? = null,
    @JvmField var branchHead: String? = null,
    @JvmField var inactive: Boolean? = null,
    @JvmField var paymentMethods: String? = null,
    @JvmField var paymentMethodsList: String? = null,
    @JvmField var stripeTestPubishableKey: String? = null,
    @JvmField var stripeTestSecretKey: String? = null,
    @JvmField var stripeLivePubishableKey: String? = null,
    @JvmField var stripeLiveSecretKey: String? = null,
    @JvmField var stripeUserId: String? = null,
    @JvmField var isModeLive: Boolean? = null,
    @JvmField var isDefaultBranch: Boolean? = null,
    @JvmField var country: String? = null,
    @JvmField var suiteNo: String? = null,
    @JvmField var street1: String? = null,
    @JvmField var street2: String? = null,
    @JvmField var city: String? = null,
    @JvmField var longitude: Double? = null,
    @JvmField var latitude: Double? = null,
    @JvmField var province: String? = null
) : Parcelable {

    // All serialisation goes through writeJson with this object; flags is never read.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // Returns zero because nothing in the contents is a file descriptor.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyBranchesBean> = jsonParcelCreator()
    }
}
