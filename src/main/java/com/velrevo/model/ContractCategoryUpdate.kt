/*
 * Carries contract fields (ids, amounts, dates, status text and two nested lists), mapped to
 * snake_case JSON keys through Gson, and flattens them into an Android Parcel. writeToParcel emits
 * the fields in declaration order, and ContractCategoryUpdateCreator reads them back in the
 * identical order, so the two must change together or every later read shifts. Nullable numbers
 * carry a leading 0/1 presence flag, strings rely on Parcel's own null handling, and BigDecimal
 * amounts go through Java serialization. The two nested lists are written as a flag, a size, then
 * each element's own record.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName

data class ContractCategoryUpdate(

	@SerializedName("contract_id")
	var contractId: Int? = null,

	@SerializedName("customer_id")
	@JvmField var customerId: Int? = null,

	@SerializedName("contractable_id")
	@JvmField var contractableId: Int? = null,

	@SerializedName("contractable_type")
	@JvmField var contractableType: String? = null,

	@SerializedName("total_amount")
	@JvmField var totalAmount: BigDecimal? = null,

	@SerializedName("service_interval")
	var serviceInterval: String? = null,

	@SerializedName("discount_on")
	var discountOn: Int? = null,

	@SerializedName("discount_type")
	@JvmField var discountType: Int? = null,

	@SerializedName("discount_value")
	@JvmField var discountValue: BigDecimal? = null,

	@SerializedName("gross_amount")
	var grossAmount: BigDecimal? = null,

	@SerializedName("tax_amount")
	@JvmField var taxAmount: BigDecimal? = null,

	@SerializedName("discount_amount")
	@JvmField var discountAmount: BigDecimal? = null,

	@SerializedName("tax_ids")
	@JvmField var taxIds: String? = null,

	@SerializedName("start_date")
	@JvmField var startDate: Long? = null,

	@SerializedName("end_date")
	@JvmField var endDate: Long? = null,

	@SerializedName("status")
	var status: String? = null,

	@SerializedName("terms_and_condition")
	var termsAndCondition: String? = null,

	@SerializedName("contract_categories_attributes")
	var contractCategoriesAttributes: List<ContractCategoriesUpdate>? = null,

	@SerializedName("contract_taxes_attributes")
	var contractTaxesAttributes: List<ContractTax>? = null
) : Parcelable {
	// No file descriptors are written, so the contents mask is 0.
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// Each nullable Int or Long is written as a presence flag, followed by the value only when
		// it is present. For example, contractId = 42 writes 1 then 42, while null writes just 0,
		// and the reader then skips the second read.
		if (contractId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(contractId!!)
		}

		if (customerId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(customerId!!)
		}

		if (contractableId == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(contractableId!!)
		}

		out.writeString(contractableType)
		// BigDecimal has no Parcel primitive, so it is written as a Serializable, and a null
		// amount round-trips as null.
		out.writeSerializable(totalAmount)
		out.writeString(serviceInterval)

		if (discountOn == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(discountOn!!)
		}

		if (discountType == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(discountType!!)
		}

		out.writeSerializable(discountValue)
		out.writeSerializable(grossAmount)
		out.writeSerializable(taxAmount)
		out.writeSerializable(discountAmount)
		out.writeString(taxIds)

		if (startDate == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(startDate!!)
		}

		if (endDate == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeLong(endDate!!)
		}

		out.writeString(status)
		out.writeString(termsAndCondition)

		// Elements are written with their own writeToParcel rather than writeParcelable, so no
		// class name is stored and the reader must use the matching CREATOR. Two categories
		// produce 1, 2 and then two element records, while a null list writes only 0.
		if (contractCategoriesAttributes == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(contractCategoriesAttributes!!.size)
			for (i in contractCategoriesAttributes!!) {
				i.writeToParcel(out, flags)
			}
		}

		if (contractTaxesAttributes == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(contractTaxesAttributes!!.size)
			for (i in contractTaxesAttributes!!) {
				i.writeToParcel(out, flags)
			}
		}
	}

	// CREATOR is a @JvmField so the Android framework finds it as a static field when unparcelling
	// this class.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContractCategoryUpdate> =
			ContractCategoryUpdateCreator()
	}
}
