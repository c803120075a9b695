/*
 * Holds a record whose fields are all nullable and default to null, filled from JSON by Gson
 * through the SerializedName keys, and lets Android pass it between components as a Parcelable.
 * writeToParcel flattens the fields in declaration order, and the nested Creator rebuilds the
 * object by reading the same sequence back and passing the values by position to the primary
 * constructor. The write order, the read order and the constructor's parameter order must
 * therefore stay in lockstep. Nullable numbers and booleans are framed by a leading 0/1 presence
 * int, and strings and BigDecimals rely on Parcel's own null handling. Nested objects and lists
 * delegate to their own types' writeToParcel and CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Each field is a nullable var defaulting to null, so Gson leaves any absent JSON key as null. The
 * parameter order is also the order createFromParcel supplies values, so reordering parameters
 * without reordering the reads shifts data between fields of the same type.
 */
data class ContractCategoryResponse(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("invoice_id")
    var invoiceId: Int? = null,
    @SerializedName("is_cancelled")
    var isCancelled: Boolean? = null,
    @SerializedName("contract_id")
    var contractId: String? = null,
    @SerializedName("due_date")
    var dueDate: Long? = null,
    @SerializedName("is_paid")
    var isPaid: Boolean? = null,
    @SerializedName("payment_type")
    var paymentType: String? = null,
    @SerializedName("payment_method")
    var paymentMethod: String? = null,
    @SerializedName("invoice_number")
    var invoiceNumber: String? = null,
    @SerializedName("service_interval")
    var serviceInterval: String? = null,
    @SerializedName("total_amount")
    var totalAmount: BigDecimal? = null,
    @SerializedName("tax_ids")
    var taxIds: String? = null,
    @SerializedName("discount_on")
    var discountOn: Int? = null,
    @SerializedName("discount_type")
    var discountType: Int? = null,
    @SerializedName("card_type")
    var cardType: String? = null,
    @SerializedName("last_four_digit")
    var lastFourDigit: String? = null,
    @SerializedName("charge_id")
    var chargeId: String? = null,
    @SerializedName("discount_value")
    var discountValue: BigDecimal? = null,
    @SerializedName("gross_amount")
    var grossAmount: BigDecimal? = null,
    @SerializedName("receipt_number")
    var receiptNumber: String? = null,
    @SerializedName("receipt_pdf")
    var receiptPdf: String? = null,
    @SerializedName("tax_amount")
    var taxAmount: BigDecimal? = null,
    @SerializedName("discount_amount")
    var discountAmount: BigDecimal? = null,
    @SerializedName("start_date")
    var startDate: Long? = null,
    @SerializedName("end_date")
    var endDate: Long? = null,
    @SerializedName("created_at")
    var createdAt: Long? = null,
    @SerializedName("payment_at")
    var paymentAt: Long? = null,
    @SerializedName("invoice_pdf")
    var invoicePdf: String? = null,
    @SerializedName("terms_and_condition")
    var termsAndCondition: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("contract_categories_attributes")
    var contractCategoriesAttributes: List<ContractCategory>? = null,
    @SerializedName("taxes")
    var taxes: List<BusinessTaxResponse>? = null,
    @SerializedName("contractable")
    var contractable: Contractable? = null,
    @SerializedName("customer")
    var customer: ContractCustomer? = null
) : Parcelable {

    // Returns 0, declaring no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable Int, Long or Boolean is framed as a presence int followed by its value only
    // when present. For example, id = 42 writes 1 then 42, while id = null writes just 0. The
    // reader consumes the second value only after seeing a non-zero flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because id is a mutable property that Kotlin cannot smart-cast
            // after the null check. The check above ensures it is non-null here.
            dest.writeInt(id!!)
        }
        if (invoiceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(invoiceId!!)
        }
        if (isCancelled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans travel as an int 1 or 0 after the presence flag, so isCancelled = false
            // writes 1, 0 and null writes just 0.
            dest.writeInt(if (isCancelled!!) 1 else 0)
        }
        // writeString accepts null, so string fields need no separate presence flag.
        dest.writeString(contractId)
        if (dueDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(dueDate!!)
        }
        if (isPaid == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPaid!!) 1 else 0)
        }
        dest.writeString(paymentType)
        dest.writeString(paymentMethod)
        dest.writeString(invoiceNumber)
        dest.writeString(serviceInterval)
        // BigDecimal is Serializable, so it goes through Java serialization. writeSerializable
        // records null itself, and readSerializable returns it as null on the other side.
        dest.writeSerializable(totalAmount)
        dest.writeString(taxIds)
        if (discountOn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountOn!!)
        }
        if (discountType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(discountType!!)
        }
        dest.writeString(cardType)
        dest.writeString(lastFourDigit)
        dest.writeString(chargeId)
        dest.writeSerializable(discountValue)
        dest.writeSerializable(grossAmount)
        dest.writeString(receiptNumber)
        dest.writeString(receiptPdf)
        dest.writeSerializable(taxAmount)
        dest.writeSerializable(discountAmount)
        if (startDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(startDate!!)
        }
        if (endDate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(endDate!!)
        }
        if (createdAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(createdAt!!)
        }
        if (paymentAt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(paymentAt!!)
        }
        dest.writeString(invoicePdf)
        dest.writeString(termsAndCondition)
        dest.writeString(status)
        // Copying into a local val lets Kotlin smart-cast the list to non-null, which it cannot do
        // on the mutable property.
        val contractCategoriesAttributes = this.contractCategoriesAttributes
        if (contractCategoriesAttributes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list is laid out as flag 1, then the element count, then each element's own parcel
            // data with no per-element flag. A two-item list writes 1, 2, item0, item1, and the
            // reader loops exactly that many times.
            dest.writeInt(contractCategoriesAttributes.size)
            for (contractCategory: ContractCategory? in contractCategoriesAttributes) {
                contractCategory!!.writeToParcel(dest, flags)
            }
        }
        val taxes = this.taxes
        if (taxes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taxes.size)
            for (businessTaxResponse: BusinessTaxResponse? in taxes) {
                businessTaxResponse!!.writeToParcel(dest, flags)
            }
        }
        val contractable = this.contractable
        if (contractable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Nested objects are written inline after their flag. Their writeToParcel must produce
            // exactly what their CREATOR reads, or every later field here is misaligned.
            contractable.writeToParcel(dest, flags)
        }
        val customer = this.customer
        if (customer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customer.writeToParcel(dest, flags)
        }
    }


    // Kotlin evaluates constructor arguments left to right, so this argument list is itself the
    // read sequence. It must match writeToParcel field for field and type for type.
    class Creator : Parcelable.Creator<ContractCategoryResponse> {
        override fun createFromParcel(source: Parcel): ContractCategoryResponse {
            return ContractCategoryResponse(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as BigDecimal?,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                source.readString(),
                source.readString(),
                source.readSerializable() as BigDecimal?,
                source.readSerializable() as BigDecimal?,
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else {
                    // The list is built only when its flag was non-zero. A list written as 1, 0
                    // comes back as an empty list rather than null.
                    val contractCategoryList: MutableList<ContractCategory> =
                        ArrayList<ContractCategory>()
                    var i = 0
                    // The count is read after the flag and before the elements, as the write side
                    // emits them.
                    val j = source.readInt()
                    while (i != j) {
                        // Each element is rebuilt by the element type's CREATOR, which consumes
                        // that element's bytes and leaves the parcel at the next element.
                        contractCategoryList.add(ContractCategory.CREATOR.createFromParcel(source))
                        i++
                    }
                    contractCategoryList
                },
                if (source.readInt() == 0) null else {
                    // Taxes use the same flag, count and elements framing as the list above, read
                    // in the position where writeToParcel wrote them.
                    val businessTaxResponseList: MutableList<BusinessTaxResponse> =
                        ArrayList<BusinessTaxResponse>()
                    var i = 0
                    val j = source.readInt()
                    while (i != j) {
                        businessTaxResponseList.add(BusinessTaxResponse.CREATOR.createFromParcel(source))
                        i++
                    }
                    businessTaxResponseList
                },
                if (source.readInt() == 0) null else Contractable.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else ContractCustomer.CREATOR.createFromParcel(source)
            )
        }

        /**
         * The framework calls this to allocate a typed array when unparcelling arrays of this
         * type; every entry starts as null.
         */
        override fun newArray(size: Int): Array<ContractCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a public static field, which is where the Android framework
         * looks it up when unparcelling. A companion property getter alone would not be found
         * there.
         */
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<ContractCategoryResponse> = Creator()
    }
}
