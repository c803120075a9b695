/*
 * Property is a Gson-mapped address record, with each field bound to a JSON key by
 * @SerializedName, that can also be passed through an Android Parcel. writeToParcel writes the
 * fields in constructor order, and CREATOR reads them back in that same order, so the two must be
 * changed together. Nullable numbers, booleans and the nested Tax carry a leading 0/1 presence
 * flag, while strings and BigDecimal values rely on Parcel's own null handling.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Property(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("customer_id")
    var customerId: Int? = null,
    @SerializedName("suite_no")
    var suiteNo: String? = null,
    @SerializedName("street1")
    var street1: String? = null,
    @SerializedName("tax")
    var tax: Tax? = null,
    @SerializedName("street2")
    var street2: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("longitude")
    var longitude: BigDecimal? = null,
    @SerializedName("latitude")
    var latitude: BigDecimal? = null,
    @SerializedName("is_billing_address")
    var isBillingAddress: Boolean? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("postal_code")
    var postalCode: String? = null,
    @SerializedName("is_default_address")
    var isDefaultAddress: Boolean? = null,
    @SerializedName("_destroy")
    var destroy: Boolean? = null,
    @SerializedName("property_notes")
    var propertyNotes: String? = null

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null id writes only the flag 0, while an id of 42 writes 1 and then 42, so the reader
        // knows whether a second int follows.
        if (this.id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.id!!)
        }
        if (this.customerId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.customerId!!)
        }
        out.writeString(this.suiteNo)
        out.writeString(this.street1)
        if (this.tax == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // Tax writes itself inline after the flag, so Tax.CREATOR must read back exactly what
            // this writes or every later field shifts.
            this.tax!!.writeToParcel(out, flags)
        }
        out.writeString(this.street2)
        out.writeString(this.city)
        out.writeString(this.country)
        // BigDecimal goes through Java serialization, which also records null, so no presence flag
        // is needed here.
        out.writeSerializable(this.longitude)
        out.writeSerializable(this.latitude)
        if (this.isBillingAddress == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // After the presence flag, true is stored as 1 and false as 0, which keeps three
            // states apart: null, false and true.
            out.writeInt(if (this.isBillingAddress!!) 1 else 0)
        }
        out.writeString(this.province)
        out.writeString(this.address)
        out.writeString(this.postalCode)
        if (this.isDefaultAddress == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (this.isDefaultAddress!!) 1 else 0)
        }
        if (this.destroy == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(if (this.destroy!!) 1 else 0)
        }
        out.writeString(this.propertyNotes)
    }

    /**
     * Returning 0 declares that the parcel holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Property> {
            // Kotlin evaluates constructor arguments left to right, so each read here consumes the
            // parcel in the order writeToParcel wrote it, and a flag of 0 yields null without
            // reading a value.
            override fun createFromParcel(parcel: Parcel): Property = Property(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Tax.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Property?> = arrayOfNulls(size)
        }
    }
}
