/*
 * Carries a contract category line for an update, including its id and a _destroy flag in the
 * payload, and makes it Parcelable. writeToParcel writes the ten constructor fields and
 * CREATOR.createFromParcel reads them back, both in one fixed order, so the two lists must always
 * change together. Each nullable Int or Boolean is written as a 0/1 presence int followed by its
 * value. Strings and the BigDecimal amount are written without a flag.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ContractCategoriesUpdate(
    @SerializedName("id")
    @JvmField var id: Int? = null,
    @SerializedName("category_id")
    @JvmField var categoryId: Int? = null,
    @SerializedName("business_service_id")
    var businessServiceId: Int? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    @SerializedName("quantity")
    @JvmField var quantity: Int? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("description")
    @JvmField var description: String? = null,
    @SerializedName("terms_and_condition")
    var termsAndCondition: String? = null,
    @SerializedName("service_interval")
    var serviceInterval: String? = null,
    @SerializedName("_destroy")
    @JvmField var destroy: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order: id, categoryId, businessServiceId, currencyCode, quantity, amount, the three
     * strings, then destroy. A reader that skips or reorders any entry shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        arrayOf<Unit>().apply {
            if (id == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                id!!
            )
            }
            if (categoryId == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                categoryId!!
            )
            }
            if (businessServiceId == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                businessServiceId!!
            )
            }
            dest.writeString(currencyCode)
            if (quantity == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                quantity!!
            )
            }
            dest.writeSerializable(amount)
            dest.writeString(description)
            dest.writeString(termsAndCondition)
            dest.writeString(serviceInterval)
            // The Boolean gets a presence flag followed by 1 or 0. For example, true writes 1 and
            // 1, false writes 1 and 0, and null writes only 0.
            if (destroy == null) dest.writeInt(0) else {
                dest.writeInt(1); dest.writeInt(
                if (destroy!!) 1 else 0
            )
            }

        }


    }

    companion object CREATOR : Parcelable.Creator<ContractCategoriesUpdate> {

        /**
         * Each lambda reads its presence flag before the value, so the reads line up with the ints
         * written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ContractCategoriesUpdate {
            return ContractCategoriesUpdate(
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                parcel.readString(),
                {
                    if (parcel.readInt() == 0) null else parcel.readInt()
                }.invoke(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                {
                    // After a nonzero flag, the next int becomes true when it is nonzero. This
                    // turns the 1 or 0 written for destroy back into true or false.
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                }.invoke()
            )
        }


        override fun newArray(size: Int): Array<ContractCategoriesUpdate?> {
            return arrayOfNulls(size)
        }
    }
}
