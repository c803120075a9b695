package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velrevo.model.jsonParcelCreator
import com.velrevo.model.writeJson

/**
 * A product or service line of a job as stored locally (table ProductEntity).
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names. Parcelled as
 * JSON (see com.velrevo.model.writeJson).
 */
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
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductEntity> = jsonParcelCreator()
    }
}
