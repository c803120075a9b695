/*
 * Holds a contract category with its contract and service ids and a nested Currency object, mapped
 * to JSON keys through SerializedName, and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel go through the eleven fields in one order. Each nullable Int or Boolean
 * goes in as a 0/1 presence int followed by its value. The currency is written inline after its
 * flag by its own writeToParcel and read back through Currency.CREATOR. Any field added or moved
 * must change in both methods at the same position.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Unlike the input and update payloads, this type maps service_id and a whole currency object, not
 * business_service_id and currency_code.
 */
data class ContractCategory(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("contract_id")
    var contractId: Int? = null,
    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("service_id")
    var serviceId: Int? = null,
    @SerializedName("currency")
    var currency: Currency? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("terms_and_condition")
    var termsAndCondition: String? = null,
    @SerializedName("service_interval")
    var serviceInterval: String? = null,
    @SerializedName("_destroy")
    var destroy: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The five Int fields come first, in constructor order, then currency, amount, the three
     * strings and destroy. For example, id = 7 with contractId = null writes 1, 7, 0 before
     * categoryId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        arrayOf<Unit>().apply {
            if (id == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                id!!
            )
            }
            if (contractId == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                contractId!!
            )
            }
            if (categoryId == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                categoryId!!
            )
            }
            if (quantity == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                quantity!!
            )
            }
            if (serviceId == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                serviceId!!
            )
            }
            // The nested object's fields go straight into this same parcel after the flag. This
            // means Currency's own write and read order must also stay consistent, or every field
            // after it is read wrongly.
            if (currency == null) dest.writeInt(0) else {
                dest.writeInt(1); currency?.writeToParcel(
                dest,
                flags
            )
            }
            // Java serialization carries a null amount itself, so no flag is written for it.
            dest.writeSerializable(amount)
            dest.writeString(description)
            dest.writeString(termsAndCondition)
            dest.writeString(serviceInterval)
            // destroy = true writes 1 and 1, false writes 1 and 0, and null writes only 0.
            if (destroy == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                if (destroy!!) 1 else 0
            )
            }

        }


    }

    companion object CREATOR : Parcelable.Creator<ContractCategory> {

        /**
         * Each argument reads its flag before its value, matching the write sequence, so a 0 flag
         * gives null after using up one int.
         */
        override fun createFromParcel(parcel: Parcel): ContractCategory {
            return ContractCategory(
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                {
                    // The Currency is rebuilt only when its flag is nonzero. Its creator then
                    // reads as many entries as Currency's writeToParcel wrote.
                    if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(
                        parcel
                    )
                }.invoke(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                {
                    // After a set flag, any nonzero int becomes true, so the 1 or 0 written for
                    // destroy comes back as true or false.
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                }.invoke()
            )
        }


        override fun newArray(size: Int): Array<ContractCategory?> {
            return arrayOfNulls(size)
        }
    }
}
