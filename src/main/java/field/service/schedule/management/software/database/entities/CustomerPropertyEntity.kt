/*
 * Holds one customer property as a Room row and a Parcelable, every column nullable with a null
 * default. It is tied to its customer only through the customerId column. isBillingAddress,
 * isDefaultAddress and destroy are independent flags, and nothing here stops several rows of one
 * customer from all claiming to be the default.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velrevo.model.jsonParcelCreator
import com.velrevo.model.writeJson

/**
 * A customer's property (address) as stored locally (table CustomerPropertyEntity).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names. Parcelled as
 * JSON (see com.velrevo.model.writeJson).
 */
@Entity
data class CustomerPropertyEntity(
    @PrimaryKey @JvmField var id: Int? = null,
    @JvmField var customerId: Int? = null,
    @JvmField var suiteNo: String? = null,
    @JvmField var street1: String? = null,
    @JvmField var taxId: Int? = null,
    @JvmField var street2: String? = null,
    @JvmField var city: String? = null,
    @JvmField var country: String? = null,
    @JvmField var longitude: Double? = null,
    @JvmField var latitude: Double? = null,
    @JvmField var isBillingAddress: Boolean? = null,
    @JvmField var province: String? = null,
    @JvmField var postalCode: String? = null,
    @JvmField var isDefaultAddress: Boolean? = null,
    @JvmField var address: String? = null,
    @JvmField var propertyNotes: String? = null,
    @JvmField var destroy: Boolean? = null
) : Parcelable {

    /**
     * Writes the whole property via writeJson; flags are ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerPropertyEntity> = jsonParcelCreator()
    }
}
