/*
 * Holds one address record. Gson maps it to and from the JSON keys in each @SerializedName,
 * formatAddress turns it into display text, and Android can pass it between components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order and the same flag
 * encoding for nullable numbers and booleans, because a Parcel is read back strictly in write
 * order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AddProperty(

    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("street1") var street1: String? = null,
    @JvmField @SerializedName("suite_no") var suiteNo: String? = null,
    @JvmField @SerializedName("street2") var street2: String? = null,
    @JvmField @SerializedName("city") var city: String? = null,
    @JvmField @SerializedName("country") var country: String? = null,
    @JvmField @SerializedName("longitude") var longitude: BigDecimal? = null,
    @JvmField @SerializedName("latitude") var latitude: BigDecimal? = null,
    @JvmField @SerializedName("address") var address: String? = null,
    @JvmField @SerializedName("province") var province: String? = null,
    @JvmField @SerializedName("tax_id") var taxId: Int? = null,
    @JvmField @SerializedName("postal_code") var postalCode: String? = null,
    @JvmField @SerializedName("is_default_address") var isDefaultAddress: Boolean? = null,
    @JvmField @SerializedName("is_billing_address") var isBillingAddress: Boolean? = null,
    @JvmField @SerializedName("_destroy") var destroy: Boolean? = null,
    @JvmField @SerializedName("property_notes") var propertyNotes: String? = null
) : Parcelable {


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<AddProperty> {
        override fun createFromParcel(parcel: Parcel): AddProperty {
            // Arguments are positional in constructor order, which is also the write order. For
            // example, isBillingAddress = false is written as 1 then 0 and read back as a flag of
            // 1, then 0 != 0, which gives false; a null is written as a single 0.
            return AddProperty(
                (if (parcel.readInt() == 0) null else parcel.readInt()),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readInt()),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                (if (parcel.readInt() == 0) null else parcel.readInt() != 0),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddProperty?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Suite, street lines and city are skipped when null or blank, but province and postal code
     * are always appended, with null becoming an empty string. For example, suiteNo "4B", street1
     * "1 Main St", city "Springfield", province "ON" and postalCode "K1A" give "4B, 1 Main
     * St,\nSpringfield, ON K1A".
     */
    fun formatAddress(): String {

        val builder = StringBuilder().apply {
            if (!suiteNo.isNullOrBlank()) {
                append("$suiteNo, ")
            }
            if (!street1.isNullOrBlank()) append(street1 ?: "").append(",").append("\n")
            if (!street2.isNullOrBlank()) append(street2).append(",").append("\n")
            if (!city.isNullOrBlank()) append("$city, ")
            append(province ?: "").append(" ")
            append(postalCode ?: "")

        }

        // trim removes the leftover space, so a record with every field null returns an empty
        // string.
        return builder.toString().trim()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag followed by the value
        val id = this.id
        if (id == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(id) }
        parcel.writeString(street1)
        parcel.writeString(suiteNo)
        parcel.writeString(street2)
        parcel.writeString(city)
        parcel.writeString(country)
        // Parcel's serializable methods handle null themselves, so the BigDecimal coordinates need
        // no presence flag.
        parcel.writeSerializable(longitude)
        parcel.writeSerializable(latitude)
        parcel.writeString(address)
        parcel.writeString(province)
        val taxId = this.taxId
        if (taxId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(taxId) }
        parcel.writeString(postalCode)
        val isDefaultAddress = this.isDefaultAddress
        if (isDefaultAddress == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isDefaultAddress) 1 else 0) }
        val isBillingAddress = this.isBillingAddress
        if (isBillingAddress == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (isBillingAddress) 1 else 0) }
        val destroy = this.destroy
        if (destroy == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (destroy) 1 else 0) }
        parcel.writeString(propertyNotes)
    }
}
