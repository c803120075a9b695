/*
 * Describes a service offered by a branch, including price, availability, tax flag, currency and
 * category. Gson fills it from the JSON names, and it is passed between Android components as a
 * Parcelable. writeToParcel emits the fourteen fields in constructor order, and CREATOR reads them
 * back in the same order. Nullable Ints, Booleans and nested objects each carry a leading 0/1
 * presence int, while strings and the price rely on Parcel's own null handling. Adding, removing
 * or reordering a field needs matching edits in both methods.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Service Model
 */

data class Service(

        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("price") var price: BigDecimal? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("service_type") var serviceType: String? = null,
        @SerializedName("is_available") var isAvailable: Boolean? = null,
        @SerializedName("branch_id") var branchId: Int? = null,
        @SerializedName("branch_code") var branchCode: String? = null,
        @SerializedName("is_user_selected") var isUserSelected: Boolean? = null,
        @SerializedName("image_url") var imageUrl: String? = null,
        @SerializedName("product_type") var productType: String? = null,
        @SerializedName("exempt_from_tax") var exemptFromTax: Boolean? = null,
        @SerializedName("currency") var currency: Currency? = null,
        @SerializedName("category") var category: CategoryDetail? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        val idValue = id
        if (idValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(idValue)
        }
        writeString(name)
        // BigDecimal is Serializable, so the price goes through Java serialization, and a null
        // price comes back as null.
        writeSerializable(price)
        writeString(description)
        writeString(serviceType)
        // A nullable Boolean takes up to two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        val available = isAvailable
        if (available == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (available) 1 else 0)
        }
        val branchIdValue = branchId
        if (branchIdValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(branchIdValue)
        }
        writeString(branchCode)
        val userSelected = isUserSelected
        if (userSelected == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (userSelected) 1 else 0)
        }
        writeString(imageUrl)
        writeString(productType)
        val exempt = exemptFromTax
        if (exempt == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (exempt) 1 else 0)
        }
        // Currency and category write their fields directly after the flag, so their CREATORs must
        // be called at the same position when reading.
        val currencyValue = currency
        if (currencyValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            currencyValue.writeToParcel(this, flags)
        }
        val categoryValue = category
        if (categoryValue == null) {
            writeInt(0)
        } else {
            writeInt(1)
            categoryValue.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = object : Parcelable.Creator<Service> {
            // Arguments are evaluated left to right, so the reads line up with the writes. For
            // isAvailable, a stream of 1, 0 gives false and a lone 0 gives null.
            override fun createFromParcel(source: Parcel): Service = Service(
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readSerializable() as BigDecimal?,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else Currency.CREATOR.createFromParcel(source),
                    if (source.readInt() != 0) CategoryDetail.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<Service?> = arrayOfNulls(size)
        }
    }
}
