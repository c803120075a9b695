/*
 * Holds one contract as a Room row and a Parcelable, with every column nullable and defaulting to
 * null. totalAmount, grossAmount, taxAmount and discountAmount are stored as independent values.
 * Nothing here derives one from another, so changing discountValue or taxIds does not update them.
 * discountOn and discountType are stored as bare integers, and taxIds sits beside taxes as a
 * separate column. The date columns, such as startDate, endDate, dueDate, createdAt and paymentAt,
 * are plain Long values with no conversion in this class.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velrevo.model.jsonParcelCreator
import com.velrevo.model.writeJson

/**
 * A contract as stored locally (table ContractEntity); taxes holds the JSON of its taxes.
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names. Parcelled as
 * JSON (see com.velrevo.model.writeJson).
 */
@Entity
data class ContractEntity(
    @PrimaryKey @JvmField var id: Int? = null,
    @JvmField var contractId: String? = null,
    @JvmField var contractableType: String? = null,
    @JvmField var invoiceNumber: String? = null,
    @JvmField var totalAmount: Double? = null,
    @JvmField var taxIds: String? = null,
    @JvmField var discountOn: Int? = null,
    @JvmField var discountType: Int? = null,
    @JvmField var discountValue: Double? = null,
    @JvmField var grossAmount: Double? = null,
    @JvmField var taxAmount: Double? = null,
    @JvmField var discountAmount: Double? = null,
    @JvmField var startDate: Long? = null,
    @JvmField var endDate: Long? = null,
    @JvmField var dueDate: Long? = null,
    @JvmField var invoicePdf: String? = null,
    @JvmField var termsAndCondition: String? = null,
    @JvmField var status: String? = null,
    @JvmField var customerId: Int? = null,
    @JvmField var contractableId: Int? = null,
    @JvmField var branchId: Int? = null,
    @JvmField var invoiceId: Int? = null,
    @JvmField var isPaid: Boolean? = null,
    @JvmField var paymentType: String? = null,
    @JvmField var paymentMethod: String? = null,
    @JvmField var createdAt: Long? = null,
    @JvmField var paymentAt: Long? = null,
    @JvmField var serviceInterval: String? = null,
    @JvmField var taxes: String? = null,
    @JvmField var companyImage: String? = null,
    @JvmField var receiptNumber: String? = null,
    @JvmField var cardType: String? = null,
    @JvmField var lastFourDigit: String? = null,
    @JvmField var chargeId: String? = null,
    @JvmField var isCancelled: Boolean? = null,
    @JvmField var receiptPdf: String? = null
) : Parcelable {

    // Parcels the whole contract through writeJson, leaving flags unused.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // Zero: the contents include no file descriptors.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractEntity> = jsonParcelCreator()
    }
}
