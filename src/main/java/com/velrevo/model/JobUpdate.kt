/*
 * Holds a job update as nullable properties tied to JSON keys for Gson through @SerializedName,
 * and flattens it into an Android Parcel so it can be passed between components. writeToParcel
 * writes each property in one fixed order, and JobUpdateCreator reads them back in that same
 * order, so the two methods together define one binary layout with no field names in it. Adding,
 * removing or reordering a property means changing both sides in step. Nested JobTax and Product
 * lists are written by those types' own writeToParcel and rebuilt through their CREATOR objects,
 * and the companion CREATOR is what Android uses to rebuild a JobUpdate.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class JobUpdate(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("job_type") var jobType: Int? = null,
    @SerializedName("parent_job_id") var parentJobId: Int? = null,
    @SerializedName("is_visit_update") var isVisitUpdate: Int? = null,
    @SerializedName("interval") var interval: Int? = null,
    @SerializedName("preffered_dates") var prefferedDates: List<Long>? = null,
    @SerializedName("is_custom_discount") var isCustomDiscount: Boolean? = null,
    @SerializedName("user_id") @JvmField var userId: Int? = null,
    @SerializedName("request_name") @JvmField var requestName: String? = null,
    @SerializedName("customer_message") var customerMessage: String? = null,
    @SerializedName("on_site_assessment") @JvmField var onSiteAssessment: Boolean? = null,
    @SerializedName("schedule_later") @JvmField var scheduleLater: Boolean? = null,
    @SerializedName("request_start_date") @JvmField var requestStartDate: Long? = null,
    @SerializedName("request_end_date") @JvmField var requestEndDate: Long? = null,
    @SerializedName("service_detail") @JvmField var serviceDetail: String? = null,
    @SerializedName("visit_date") @JvmField var visitDate: Long? = null,
    @SerializedName("alternate_visit_date") @JvmField var alternateVisitDate: Long? = null,
    @SerializedName("preferable_time") @JvmField var preferableTime: Int? = null,
    @SerializedName("req_type") var reqType: String? = null,
    @SerializedName("forms") var forms: String? = null,
    @SerializedName("team_member_ids") @JvmField var teamMemberIds: String? = null,
    @SerializedName("converted_from_id") var convertedFromId: Int? = null,
    @SerializedName("converted_from_type") var convertedFromType: String? = null,
    @SerializedName("team_member_id") var teamMemberId: Int? = null,
    @SerializedName("team_member_type") var teamMemberType: String? = null,
    @SerializedName("customer_id") var customerId: Int? = null,
    @SerializedName("job_end_time") var jobEndTime: Long? = null,
    @SerializedName("instruction") @JvmField var instruction: String? = null,
    @SerializedName("property_id") @JvmField var propertyId: Int? = null,
    @SerializedName("preffered_date") var prefferedDate: Long? = null,
    @SerializedName("preffered_time") var prefferedTime: Long? = null,
    @SerializedName("end_time") var endTime: Long? = null,
    @SerializedName("notes") var notes: String? = null,
    @SerializedName("images") var images: List<String>? = null,
    @SerializedName("priority") var priority: String? = null,
    @SerializedName("timezone") var timezone: String? = null,
    @SerializedName("status") @JvmField var status: Int? = null,
    @SerializedName("amount") var amount: BigDecimal? = null,
    @SerializedName("is_two_steps") var isTwoSteps: Boolean? = null,
    @SerializedName("assign_to_self") var assignToSelf: Boolean? = null,
    @SerializedName("discount_on") var discountOn: Int? = null,
    @SerializedName("discount_type") var discountType: Int? = null,
    @SerializedName("category_id") var categoryId: Int? = null,
    @SerializedName("discount_value") var discountValue: BigDecimal? = null,
    @SerializedName("pdf_update") var pdfUpdate: Boolean? = null,
    @SerializedName("gross_amount") var grossAmount: BigDecimal? = null,
    @SerializedName("tax_amount") var taxAmount: BigDecimal? = null,
    @SerializedName("discount_amount") var discountAmount: BigDecimal? = null,
    @SerializedName("businessable_id") var businessableId: Int? = null,
    @SerializedName("businessable_type") var businessableType: String? = null,
    @SerializedName("signature_url") var signatureUrl: String? = null,
    @SerializedName("currency_code") var currencyCode: String? = null,
    @SerializedName("job_tax_ids") var jobTaxIds: String? = null,
    @SerializedName("job_taxes_attributes") var jobTaxesAttributes: List<JobTax>? = null,
    @SerializedName("products_attributes") var productsAttributes: List<Product>? = null
) : Parcelable {

    // Nullable values are written as a presence flag (0 or 1) followed by the value;
    // lists additionally write their size before the elements.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For id = 5 this writes 1 then 5, and for a null id it writes only 0. The reader must
        // therefore check the flag before reading a value. The !! cannot fail on this branch
        // because the null check has just passed.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (jobType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobType!!)
        }
        if (parentJobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentJobId!!)
        }
        if (isVisitUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isVisitUpdate!!)
        }
        if (interval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interval!!)
        }
        // A list [10, 20] is written as 1, 2, 10, 20, and an empty list as 1, 0. This lets the
        // reader tell an empty list apart from null and know how many longs follow.
        if (prefferedDates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prefferedDates!!.size)
            for (date in prefferedDates!!) {
                parcel.writeLong(date)
            }
        }
        // Booleans are stored as an Int after the presence flag: true becomes 1 and false becomes
        // 0. So a non-null Boolean takes two ints, and a null one takes only the flag.
        if (isCustomDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustomDiscount!!) 1 else 0)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId!!)
        }
        // writeString encodes null by itself, so strings get no separate presence flag here. The
        // reader uses a plain readString in the same slot.
        parcel.writeString(requestName)
        parcel.writeString(customerMessage)
        if (onSiteAssessment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (onSiteAssessment!!) 1 else 0)
        }
        if (scheduleLater == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (scheduleLater!!) 1 else 0)
        }
        // Dates and times are Long values written with writeLong, which is wider than writeInt.
        // The reader must use readLong in exactly these slots, or every later field is misread.
        if (requestStartDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(requestStartDate!!)
        }
        if (requestEndDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(requestEndDate!!)
        }
        parcel.writeString(serviceDetail)
        if (visitDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(visitDate!!)
        }
        if (alternateVisitDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(alternateVisitDate!!)
        }
        if (preferableTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preferableTime!!)
        }
        parcel.writeString(reqType)
        parcel.writeString(forms)
        // teamMemberIds is a single String here, not a list, and it is written and read with the
        // ordinary string calls.
        parcel.writeString(teamMemberIds)
        if (convertedFromId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(convertedFromId!!)
        }
        parcel.writeString(convertedFromType)
        if (teamMemberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamMemberId!!)
        }
        parcel.writeString(teamMemberType)
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerId!!)
        }
        if (jobEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(jobEndTime!!)
        }
        parcel.writeString(instruction)
        if (propertyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propertyId!!)
        }
        if (prefferedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prefferedDate!!)
        }
        if (prefferedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prefferedTime!!)
        }
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime!!)
        }
        parcel.writeString(notes)
        // writeStringList handles a null list itself, so no presence flag precedes the images. The
        // reader pairs this with createStringArrayList.
        parcel.writeStringList(images)
        parcel.writeString(priority)
        parcel.writeString(timezone)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        // BigDecimal values go through Java serialization. This keeps the scale exactly (12.50
        // stays 12.50 rather than 12.5) and passes null through, so no flag is written. The reader
        // casts the result back to BigDecimal?.
        parcel.writeSerializable(amount)
        if (isTwoSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTwoSteps!!) 1 else 0)
        }
        if (assignToSelf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (assignToSelf!!) 1 else 0)
        }
        if (discountOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountOn!!)
        }
        if (discountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountType!!)
        }
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId!!)
        }
        parcel.writeSerializable(discountValue)
        // pdfUpdate follows the same Boolean pattern and sits between discountValue and
        // grossAmount. Its position, not its name, is what the reader relies on.
        if (pdfUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (pdfUpdate!!) 1 else 0)
        }
        parcel.writeSerializable(grossAmount)
        parcel.writeSerializable(taxAmount)
        parcel.writeSerializable(discountAmount)
        if (businessableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessableId!!)
        }
        parcel.writeString(businessableType)
        parcel.writeString(signatureUrl)
        parcel.writeString(currencyCode)
        parcel.writeString(jobTaxIds)
        // Each JobTax writes its own fields inline with no per-element flag. The count written
        // before them is the only thing telling the reader how many JobTax.CREATOR calls to make.
        // The flags argument is passed down unchanged.
        if (jobTaxesAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobTaxesAttributes!!.size)
            for (jobTax in jobTaxesAttributes!!) {
                jobTax.writeToParcel(parcel, flags)
            }
        }
        // Products are the last slot of the layout, so any new property is safest appended after
        // this block here and read after the products loop in JobUpdateCreator.
        if (productsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productsAttributes!!.size)
            for (product in productsAttributes!!) {
                product.writeToParcel(parcel, flags)
            }
        }
    }

    // Returns 0, meaning none of the values written above are file descriptors that need special
    // handling.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JobUpdate> = JobUpdateCreator()
    }
}
