package field.service.schedule.management.software.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A customer's property (address) as stored locally (table CustomerPropertyEntity).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names.
 */
@Parcelize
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
) : Parcelable
