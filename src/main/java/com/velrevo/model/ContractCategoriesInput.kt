/*
 * Holds one contract category line as a payload whose JSON keys come from the SerializedName
 * annotations, and makes it Parcelable so it can be passed between Android components.
 * writeToParcel and CREATOR.createFromParcel must handle the eight fields in the same order. Each
 * nullable Int goes into the parcel as a presence flag followed by its value. Strings and the
 * amount are written directly.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ContractCategoriesInput(
    @SerializedName("category_id")
    var categoryId: Int? = null,
    @SerializedName("business_service_id")
    var businessServiceId: Int? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    @SerializedName("quantity")
    var quantity: Int? = null,
    @SerializedName("amount")
    var amount: BigDecimal? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("terms_and_condition")
    var termsAndCondition: String? = null,
    @SerializedName("service_interval")
    var serviceInterval: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int becomes two ints when it is set and one int when it is null. For example,
     * quantity = 3 writes 1 and then 3, while a null quantity writes only 0. Any change to this
     * order must be made in createFromParcel as well.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        arrayOf<Unit>().apply {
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
            // The BigDecimal is stored with Java serialization, which can carry null on its own
            // without a separate flag.
            dest.writeSerializable(amount)
            dest.writeString(description)
            dest.writeString(termsAndCondition)
            dest.writeString(serviceInterval)

        }


    }

    companion object CREATOR : Parcelable.Creator<ContractCategoriesInput> {

        /**
         * Arguments are read in constructor order, which is also the write order. Each lambda
         * reads the flag first and reads the value only if the flag is not 0, so a 0 flag uses up
         * one int and gives null.
         */
        override fun createFromParcel(parcel: Parcel): ContractCategoriesInput {
            return ContractCategoriesInput(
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
                parcel.readString()
            )
        }


        override fun newArray(size: Int): Array<ContractCategoriesInput?> {
            return arrayOfNulls(size)
        }
    }
}
