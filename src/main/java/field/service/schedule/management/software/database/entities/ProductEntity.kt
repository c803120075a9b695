package field.service.schedule.management.software.database.entities

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * A product or service line of a job as stored locally (table ProductEntity).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names.
 */
@Parcelize
@Entity
data class ProductEntity(
    @PrimaryKey @JvmField var id: Int? = null,
    @JvmField var name: String? = null,
    @JvmField var quantity: Double? = null,
    @JvmField var unitPrice: Double? = null,
    @JvmField var totalPrice: Double? = null,
    @JvmField var description: String? = null,
    @JvmField var addServiceToList: Boolean? = null,
    @JvmField var taxable: Boolean? = null,
    @JvmField var branchId: Int? = null,
    @JvmField var branchCode: String? = null,
    @JvmField var itemType: String? = null,
    @JvmField var productType: String? = null,
    @JvmField var currency: String? = null,
    @JvmField var addedByStaff: Boolean? = null,
    @JvmField var jobId: Int? = null
) : Parcelable
