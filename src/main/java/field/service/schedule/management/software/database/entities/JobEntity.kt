/*
 * Holds one job as a Room row and a Parcelable; every column is nullable and defaults to null.
 * Request columns such as requestName, requestStartDate, requestEndDate and reqType share the row
 * type with visitDate, alternateVisitDate and the convertedFromId/convertedFromType pair, so which
 * columns are filled depends on the record. Amounts such as grossAmount, taxAmount, discountAmount
 * and amount are stored as given; the class computes none of them from discountValue, discountType
 * or taxIds. jobId is a String separate from the integer id primary key, and prefferedDate is a
 * single Long while prefferedDates is a separate String column.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.velrevo.model.jsonParcelCreator
import com.velrevo.model.writeJson

/**
 * A job, request or visit as stored locally (table JobEntity); list columns hold JSON.
 * The columns are those AppDatabase_Impl creates; the DAO maps them by these names. Parcelled as
 * JSON (see com.velrevo.model.writeJson).
 */
@Entity
data class JobEntity(
    @PrimaryKey @JvmField var id: Int? = null,
    @JvmField var jobId: String? = null,
    @JvmField var prefferedDate: Long? = null,
    @JvmField var prefferedTime: Long? = null,
    @JvmField var jobEndTime: Long? = null,
    @JvmField var priority: String? = null,
    @JvmField var grossAmount: Double? = null,
    @JvmField var taxAmount: Double? = null,
    @JvmField var discountOn: Int? = null,
    @JvmField var discountType: Int? = null,
    @JvmField var discountValue: Double? = null,
    @JvmField var discountAmount: Double? = null,
    @JvmField var isCustomDiscount: Boolean? = null,
    @JvmField var taxIds: String? = null,
    @JvmField var status: Int? = null,
    @JvmField var isPaid: Boolean? = null,
    @JvmField var amount: Double? = null,
    @JvmField var branchCode: String? = null,
    @JvmField var paymentType: String? = null,
    @JvmField var paymentMethod: String? = null,
    @JvmField var invoiceId: Int? = null,
    @JvmField var invoicePdf: String? = null,
    @JvmField var invoiceNumber: String? = null,
    @JvmField var invoiceDate: Long? = null,
    @JvmField var dueDate: Long? = null,
    @JvmField var branchId: Int? = null,
    @JvmField var categoryName: String? = null,
    @JvmField var categoryId: Int? = null,
    @JvmField var currencyCode: String? = null,
    @JvmField var createdAt: Long? = null,
    @JvmField var customerId: Int? = null,
    @JvmField var staffId: Int? = null,
    @JvmField var jobHistories: String? = null,
    @JvmField var paymentAt: Long? = null,
    @JvmField var taxes: String? = null,
    @JvmField var companyImage: String? = null,
    @JvmField var receiptNumber: String? = null,
    @JvmField var signatureUrl: String? = null,
    @JvmField var isTwoSteps: Boolean? = null,
    @JvmField var cardType: String? = null,
    @JvmField var lastFourDigit: String? = null,
    @JvmField var chargeId: String? = null,
    @JvmField var contractId: String? = null,
    @JvmField var receiptPdf: String? = null,
    @JvmField var propertyId: Int? = null,
    @JvmField var interval: Int? = null,
    @JvmField var jobInstructions: String? = null,
    @JvmField var description: String? = null,
    @JvmField var notes: String? = null,
    @JvmField var jobsImages: String? = null,
    @JvmField var dateFormat: String? = null,
    @JvmField var teamMemberId: Int? = null,
    @JvmField var teamMemberType: String? = null,
    @JvmField var requestName: String? = null,
    @JvmField var onSiteAssessment: Boolean? = null,
    @JvmField var scheduleLater: Boolean? = null,
    @JvmField var requestStartDate: Long? = null,
    @JvmField var requestEndDate: Long? = null,
    @JvmField var serviceDetail: String? = null,
    @JvmField var visitDate: Long? = null,
    @JvmField var alternateVisitDate: Long? = null,
    @JvmField var preferableTime: Long? = null,
    @JvmField var reqType: String? = null,
    @JvmField var convertedFromId: Int? = null,
    @JvmField var convertedFromType: String? = null,
    @JvmField var jobType: Int? = null,
    @JvmField var parentJobId: Int? = null,
    @JvmField var jobEndDate: Long? = null,
    @JvmField var prefferedDates: String? = null
) : Parcelable {

    // Passes the full job object to writeJson; flags are never read.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // Zero, because the parcel declares no file descriptors.
    override fun describeContents(): Int = 0

    // The companion exists only to hold CREATOR.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobEntity> = jsonParcelCreator()
    }
}
