/*
 * Holds a contract's customer, amounts, discount, tax, dates, status, terms and nested category
 * and tax lists, with each field mapped to a snake_case JSON key through Gson's SerializedName. It
 * also travels between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with the same presence flags.
 * The CREATOR companion sends Android's unparceling to that constructor, and the nested lists hand
 * each element to its own writeToParcel and CREATOR.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor, and a JSON
 * key that is absent leaves its field null.
 */
data class ContractCategoryInput (
    @SerializedName("customer_id")
    var customerId: Int? = null,
    @SerializedName("contractable_id")
    var contractableId: Int? = null,
    @SerializedName("contractable_type")
    var contractableType: String? = null,
    @SerializedName("total_amount")
    var totalAmount: BigDecimal? = null,
    @SerializedName("gross_amount")
    var grossAmount: BigDecimal? = null,
    @SerializedName("tax_amount")
    var taxAmount: BigDecimal? = null,
    @SerializedName("service_interval")
    var serviceInterval: String? = null,
    @SerializedName("discount_on")
    var discountOn: Int? = null,
    @SerializedName("discount_type")
    var discountType: Int? = null,
    @SerializedName("discount_value")
    var discountValue: BigDecimal? = null,
    @SerializedName("discount_amount")
    var discountAmount: BigDecimal? = null,
    @SerializedName("tax_ids")
    var taxIds: String? = null,
    @SerializedName("start_date")
    var startDate: Long? = null,
    @SerializedName("end_date")
    var endDate: Long? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("terms_and_condition")
    var termsAndCondition: String? = null,
    @SerializedName("contract_categories_attributes")
    var contractCategoriesAttributes: List<ContractCategoriesInput>? =null,
    @SerializedName("contract_taxes_attributes")
    var contractTaxesAttributes: List<ContractTax>? =null,
) : Parcelable {
    // Nullable values and lists are preceded by a 0/1 presence flag.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // The count read just before sets the list size, and each element is rebuilt in turn
            // from the same parcel, so the count and the element records must match what
            // writeToParcel wrote.
            ContractCategoriesInput.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            ContractTax.CREATOR.createFromParcel(parcel)
        }
    ) {
    }

    /**
     * Each nullable var is copied into a local val so it can be smart-cast to non-null. For
     * example, customerId 5 writes 1 then 5, while null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val customerId = customerId
        if (customerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(customerId)
        }
        val contractableId = contractableId
        if (contractableId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contractableId)
        }
        // writeString accepts null and readString returns it, so strings need no separate presence
        // flag.
        parcel.writeString(contractableType)
        // writeSerializable also handles null by itself, so amounts carry no flag, and the
        // constructor casts readSerializable back to a nullable BigDecimal.
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(grossAmount)
        parcel.writeSerializable(taxAmount)
        parcel.writeString(serviceInterval)
        val discountOn = discountOn
        if (discountOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountOn)
        }
        val discountType = discountType
        if (discountType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(discountType)
        }
        parcel.writeSerializable(discountValue)
        parcel.writeSerializable(discountAmount)
        parcel.writeString(taxIds)
        val startDate = startDate
        if (startDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Dates are written as Long after the flag, matching the readLong calls in the
            // constructor.
            parcel.writeLong(startDate)
        }
        val endDate = endDate
        if (endDate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(endDate)
        }
        parcel.writeString(status)
        parcel.writeString(termsAndCondition)
        val contractCategoriesAttributes = contractCategoriesAttributes
        if (contractCategoriesAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many to rebuild. An empty
            // list writes 1 then 0 and reads back as an empty list, which stays distinct from
            // null.
            parcel.writeInt(contractCategoriesAttributes.size)
            for (item in contractCategoriesAttributes) {
                // The caller's flags are passed through to every nested item.
                item.writeToParcel(parcel, flags)
            }
        }
        val contractTaxesAttributes = contractTaxesAttributes
        if (contractTaxesAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(contractTaxesAttributes.size)
            for (item in contractTaxesAttributes) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which a companion object
     * with this name provides.
     */
    companion object CREATOR : Parcelable.Creator<ContractCategoryInput> {
        override fun createFromParcel(parcel: Parcel): ContractCategoryInput {
            return ContractCategoryInput(parcel)
        }

        /**
         * Gives a typed array of nulls for Parcel to fill when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<ContractCategoryInput?> {
            return arrayOfNulls(size)
        }
    }


}
