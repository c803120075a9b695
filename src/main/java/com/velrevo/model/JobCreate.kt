/*
 * Holds the fields of a job-creation request and lets the same object travel between Android
 * components as a Parcelable. Gson's SerializedName maps each field to a snake_case JSON key.
 * Every property is nullable and defaults to null, so a caller sets only the values a given
 * request uses. writeToParcel streams the properties in constructor order, and
 * CREATOR.createFromParcel reads them back positionally into the constructor, so the two sequences
 * must stay in exact lockstep. Nested JobTax and Product lists are handed off element by element
 * to those types' own parcel methods.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * As a data class, its equals, hashCode, toString and copy cover all constructor properties,
 * including the lists. Properties marked JvmField are plain public fields from Java, while the
 * rest are reached through generated getters and setters. The JSON key comes from the
 * SerializedName string, not the property name, so renaming a property leaves the wire format
 * unchanged but editing an annotation changes it.
 */
data class JobCreate(
    @SerializedName("request_name")
    @JvmField var requestName: String? = null,
    @SerializedName("parent_job_id")
    var parentJobId: Int? = null,
    @SerializedName("on_site_assessment")
    @JvmField var onSiteAssessment: Boolean? = null,
    @SerializedName("is_custom_discount")
    var isCustomDiscount: Boolean? = null,
    @SerializedName("schedule_later")
    @JvmField var scheduleLater: Boolean? = null,
    @SerializedName("request_start_date")
    @JvmField var requestStartDate: Long? = null,
    @SerializedName("request_end_date")
    @JvmField var requestEndDate: Long? = null,
    @SerializedName("service_detail")
    @JvmField var serviceDetail: String? = null,
    @SerializedName("visit_date")
    @JvmField var visitDate: Long? = null,
    @SerializedName("alternate_visit_date")
    @JvmField var alternateVisitDate: Long? = null,
    @SerializedName("preferable_time")
    @JvmField var preferableTime: Int? = null,
    @SerializedName("req_type")
    @JvmField var reqType: String? = null,
    @SerializedName("team_member_ids")
    @JvmField var teamMemberIds: String? = null,
    @SerializedName("forms")
    var forms: String? = null,
    @SerializedName("converted_from_id")
    var convertedFromId: Int? = null,
    @SerializedName("converted_from_type")
    var convertedFromType: String? = null,
    @SerializedName("customer_message")
    var customerMessage: String? = null,
    @SerializedName("team_member_id")
    var teamMemberId: Int? = null,
    @SerializedName("team_member_type")
    var teamMemberType: String? = null,
    @SerializedName("customer_id")
    @JvmField var customerId: Int? = null,
    @SerializedName("assign_to_self")
    var assignToSelf: Boolean? = null,
    @SerializedName("preffered_date")
    var prefferedDate: Long? = null,
    @SerializedName("preffered_time")
    var prefferedTime: Long? = null,
    @SerializedName("job_end_time")
    var jobEndTime: Long? = null,
    @SerializedName("priority")
    var priority: String? = null,
    @SerializedName("timezone")
    var timezone: String? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("job_taxes_attributes")
    var jobTaxesAttributes: List<JobTax>? = null,
    @SerializedName("preffered_dates")
    var prefferedDates: List<Long>? = null,
    @SerializedName("instruction")
    @JvmField var instruction: String? = null,
    @SerializedName("property_id")
    @JvmField var propertyId: Int? = null,
    @SerializedName("job_type")
    var jobType: Int? = null,
    @SerializedName("user_id")
    @JvmField var userId: Int? = null,
    @SerializedName("interval")
    var interval: Int? = null,
    @SerializedName("end_time")
    var endTime: Long? = null,
    @SerializedName("discount_on")
    var discountOn: Int? = null,
    @SerializedName("discount_type")
    var discountType: Int? = null,
    @SerializedName("discount_value")
    var discountValue: BigDecimal? = null,
    @SerializedName("gross_amount")
    var grossAmount: BigDecimal? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    @SerializedName("tax_amount")
    var taxAmount: BigDecimal? = null,
    @SerializedName("is_two_steps")
    var isTwoSteps: Boolean? = null,
    @SerializedName("job_tax_ids")
    var jobTaxIds: String? = null,
    @SerializedName("discount_amount")
    var discountAmount: BigDecimal? = null,
    @SerializedName("businessable_id")
    @JvmField var businessableId: Int? = null,
    @SerializedName("businessable_type")
    @JvmField var businessableType: String? = null,
    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("products_attributes")
    var productsAttributes: List<Product>? = null
) : Parcelable {

    // Nullable values and lists are written after a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings use writeString, which encodes null on its own, so they carry no presence flag;
        // readString in createFromParcel returns the null as written.
        parcel.writeString(requestName)
        // Copying the var into a local lets Kotlin smart-cast it to a non-null Int; a mutable
        // property cannot be smart-cast because it could change between the check and the write.
        val parentJobId = this.parentJobId
        if (parentJobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentJobId)
        }
        val onSiteAssessment = this.onSiteAssessment
        if (onSiteAssessment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean costs two ints: true writes 1 then 1, false writes 1 then 0, and
            // null writes a single 0. The reader turns the second int back into a Boolean with !=
            // 0.
            parcel.writeInt(if (onSiteAssessment) 1 else 0)
        }
        val isCustomDiscount = this.isCustomDiscount
        if (isCustomDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCustomDiscount) 1 else 0)
        }
        val scheduleLater = this.scheduleLater
        if (scheduleLater == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (scheduleLater) 1 else 0)
        }
        val requestStartDate = this.requestStartDate
        if (requestStartDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Long values follow the same flag pattern with writeLong; a value of 5000 writes int
            // 1 and then long 5000.
            parcel.writeLong(requestStartDate)
        }
        val requestEndDate = this.requestEndDate
        if (requestEndDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(requestEndDate)
        }
        parcel.writeString(serviceDetail)
        val visitDate = this.visitDate
        if (visitDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(visitDate)
        }
        val alternateVisitDate = this.alternateVisitDate
        if (alternateVisitDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(alternateVisitDate)
        }
        val preferableTime = this.preferableTime
        if (preferableTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(preferableTime)
        }
        // These three strings are written back to back, so the reader's three consecutive
        // readString calls depend on this exact order of reqType, teamMemberIds and forms.
        parcel.writeString(reqType)
        parcel.writeString(teamMemberIds)
        parcel.writeString(forms)
        val convertedFromId = this.convertedFromId
        if (convertedFromId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(convertedFromId)
        }
        parcel.writeString(convertedFromType)
        parcel.writeString(customerMessage)
        val teamMemberId = this.teamMemberId
        if (teamMemberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teamMemberId)
        }
        parcel.writeString(teamMemberType)
        val customerId = this.customerId
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerId)
        }
        val assignToSelf = this.assignToSelf
        if (assignToSelf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (assignToSelf) 1 else 0)
        }
        val prefferedDate = this.prefferedDate
        if (prefferedDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prefferedDate)
        }
        val prefferedTime = this.prefferedTime
        if (prefferedTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(prefferedTime)
        }
        val jobEndTime = this.jobEndTime
        if (jobEndTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(jobEndTime)
        }
        parcel.writeString(priority)
        parcel.writeString(timezone)
        // BigDecimal goes through writeSerializable, which records null itself, so like the
        // strings it needs no flag. The reader casts readSerializable to BigDecimal?, and that
        // cast throws if anything other than a BigDecimal or null sits at this position.
        parcel.writeSerializable(amount)
        val jobTaxesAttributes = this.jobTaxesAttributes
        if (jobTaxesAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag the element count is written, so an empty list writes 1 then 0 and
            // comes back as an empty list, while null writes only 0 and comes back as null.
            parcel.writeInt(jobTaxesAttributes.size)
            for (jobTax in jobTaxesAttributes) {
                // Calling JobTax.writeToParcel directly, rather than writeParcelable, writes no
                // class name, so the reader must call JobTax.CREATOR itself. Each JobTax must also
                // read exactly what it wrote, or every later field shifts.
                jobTax.writeToParcel(parcel, flags)
            }
        }
        val prefferedDates = this.prefferedDates
        if (prefferedDates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(prefferedDates.size)
            for (date in prefferedDates) {
                // Each Long is unboxed and written raw; a list of two values gives the segment 1,
                // 2, then the two longs.
                parcel.writeLong(date)
            }
        }
        parcel.writeString(instruction)
        val propertyId = this.propertyId
        if (propertyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(propertyId)
        }
        val jobType = this.jobType
        if (jobType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobType)
        }
        val userId = this.userId
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        val interval = this.interval
        if (interval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(interval)
        }
        val endTime = this.endTime
        if (endTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endTime)
        }
        val discountOn = this.discountOn
        if (discountOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountOn)
        }
        val discountType = this.discountType
        if (discountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountType)
        }
        // Four values sit together here: discountValue, grossAmount, currencyCode as a string,
        // then taxAmount. The reader mirrors them in the same order with serializable,
        // serializable, string, serializable.
        parcel.writeSerializable(discountValue)
        parcel.writeSerializable(grossAmount)
        parcel.writeString(currencyCode)
        parcel.writeSerializable(taxAmount)
        val isTwoSteps = this.isTwoSteps
        if (isTwoSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTwoSteps) 1 else 0)
        }
        // jobTaxIds is a single string kept apart from the jobTaxesAttributes list above; each is
        // written on its own, and neither is derived from the other here.
        parcel.writeString(jobTaxIds)
        parcel.writeSerializable(discountAmount)
        val businessableId = this.businessableId
        if (businessableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessableId)
        }
        // businessableType follows the flagged businessableId, so the reader must take the flag
        // and Int first and only then the string.
        parcel.writeString(businessableType)
        val categoryId = this.categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        val productsAttributes = this.productsAttributes
        if (productsAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productsAttributes.size)
            for (product in productsAttributes) {
                // Products are written the same way as the taxes, with Product.writeToParcel
                // called inline so no type header precedes each element.
                product.writeToParcel(parcel, flags)
            }
        }
    }

    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion object CREATOR makes Kotlin emit a static CREATOR field on JobCreate,
    // which is the factory Android's Parcelable mechanism requires for unparcelling.
    companion object CREATOR : Parcelable.Creator<JobCreate> {
        override fun createFromParcel(parcel: Parcel): JobCreate {
            // Kotlin evaluates constructor arguments left to right, so the reads below run in the
            // same order as the writes. Each argument must line up with the constructor parameter
            // at its position. For example, the fourth argument rebuilds isCustomDiscount: flag 1
            // then 0 gives false.
            return JobCreate(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The count read here sizes the ArrayList up front, and the loop then reads
                    // exactly that many JobTax records.
                    val size = parcel.readInt()
                    val list = ArrayList<JobTax>(size)
                    for (index in 0 until size) {
                        // JobTax.CREATOR is called directly to match the header-less write in
                        // writeToParcel.
                        list.add(JobTax.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Long>(size)
                    for (index in 0 until size) {
                        // Each raw long is boxed into the list in the order it was written.
                        list.add(parcel.readLong())
                    }
                    list
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<Product>(size)
                    for (index in 0 until size) {
                        // Product.CREATOR reads each element inline to mirror
                        // Product.writeToParcel; this list is the last value the object writes.
                        list.add(Product.CREATOR.createFromParcel(parcel))
                    }
                    list
                })
        }

        /**
         * Android uses this to build typed arrays of JobCreate when unparcelling; every slot
         * starts as null.
         */
        override fun newArray(size: Int): Array<JobCreate?> {
            return arrayOfNulls(size)
        }
    }

}
