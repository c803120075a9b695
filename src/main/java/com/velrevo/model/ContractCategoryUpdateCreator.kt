/*
 * Rebuilds a ContractCategoryUpdate from a Parcel by reading values in exactly the order
 * writeToParcel wrote them. Kotlin evaluates named arguments in the order they appear at the call
 * site, so the argument order here is the read order and must match the write order field for
 * field.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class ContractCategoryUpdateCreator : Parcelable.Creator<ContractCategoryUpdate> {
	override fun createFromParcel(parcel: Parcel): ContractCategoryUpdate {
		// A 0 flag yields null without consuming a value, and any other flag reads the following
		// Int or Long.
		return ContractCategoryUpdate(
			contractId = if (parcel.readInt() == 0) null else parcel.readInt(),
			customerId = if (parcel.readInt() == 0) null else parcel.readInt(),
			contractableId = if (parcel.readInt() == 0) null else parcel.readInt(),
			contractableType = parcel.readString(),
			totalAmount = parcel.readSerializable() as BigDecimal?,
			serviceInterval = parcel.readString(),
			discountOn = if (parcel.readInt() == 0) null else parcel.readInt(),
			discountType = if (parcel.readInt() == 0) null else parcel.readInt(),
			discountValue = parcel.readSerializable() as BigDecimal?,
			grossAmount = parcel.readSerializable() as BigDecimal?,
			taxAmount = parcel.readSerializable() as BigDecimal?,
			discountAmount = parcel.readSerializable() as BigDecimal?,
			taxIds = parcel.readString(),
			startDate = if (parcel.readInt() == 0) null else parcel.readLong(),
			endDate = if (parcel.readInt() == 0) null else parcel.readLong(),
			status = parcel.readString(),
			termsAndCondition = parcel.readString(),
			contractCategoriesAttributes = if (parcel.readInt() == 0) {
				null
			} else {
				// The count written before the elements sizes the list. Each element is decoded by
				// its type's CREATOR, which consumes that element's record from the shared parcel
				// position.
				val len = parcel.readInt()
				val arrayList = ArrayList<ContractCategoriesUpdate>(len)
				var i = 0
				while (i != len) {
					arrayList.add(ContractCategoriesUpdate.CREATOR.createFromParcel(parcel))
					i++
				}
				arrayList
			},
			contractTaxesAttributes = if (parcel.readInt() == 0) {
				null
			} else {
				val len = parcel.readInt()
				val arrayList = ArrayList<ContractTax>(len)
				var i = 0
				while (i != len) {
					arrayList.add(ContractTax.CREATOR.createFromParcel(parcel))
					i++
				}
				arrayList
			}
		)
	}

	/**
	 * Returns an array of the requested size with every slot null.
	 */
	override fun newArray(size: Int): Array<ContractCategoryUpdate?> {
		return arrayOfNulls(size)
	}
}
