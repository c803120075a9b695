package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
* Product
* @property id Product Id
* @property name Product Name.
* @property quantity Product quantity
* @property itemType Product Item type
* @property unitPrice Price for each of the quantity
* @property jobId Job Id
* @property totalPrice Total price
* @property description Description or Notes for the product
* @property uniqueJobId Unique job id
* @property addServiceToList To add the service to list of services
* @property addedByStaff Added by staff
* @property taxable Whether the product is taxable or not
* @property branchId Branch id
* @property currencyCode Currency Code
* @property branchCode Code of the branch
* @property productType Product type
* @property currency Currency class instance
* @see [Parcelable]
*/
data class Product constructor(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("quantity")
    var quantity: BigDecimal? = null,
    @SerializedName("item_type")
    var itemType: String? = null,
    @SerializedName("unit_price")
    var unitPrice: BigDecimal? = null,
    @SerializedName("job_id")
    var jobId: Int? = null,
    @SerializedName("total_price")
    var totalPrice: BigDecimal? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("unique_job_id")
    var uniqueJobId: String? = null,
    @SerializedName("add_service_to_list")
    var addServiceToList: Boolean? = null,
    @SerializedName("added_by_staff")
    var addedByStaff: Boolean? = null,
    @SerializedName("taxable")
    var taxable: Boolean? = null,
    @SerializedName("branch_id")
    var branchId: Int? = null,
    @SerializedName("currency_code")
    var currencyCode: String? = null,
    @SerializedName("branch_code")
    var branchCode: String? = null,
    @SerializedName("product_type")
    var productType: String? = null,
    @SerializedName("currency")
    var currency: Currency? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ProductCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order and encoding must match ProductCreator line for line. One mismatch shifts every
     * later read and gives wrong values or a failed cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Int: flag 0 for null, otherwise 1 followed by the value.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        // BigDecimal goes through Java serialization, which handles null itself, so no flag is
        // written. It is read back with a cast to BigDecimal?.
        parcel.writeSerializable(quantity)
        parcel.writeString(itemType)
        parcel.writeSerializable(unitPrice)
        if (jobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobId!!)
        }
        parcel.writeSerializable(totalPrice)
        parcel.writeString(description)
        parcel.writeString(uniqueJobId)
        if (addServiceToList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is stored as two ints: null gives 0; false gives 1, 0; true gives 1, 1.
            parcel.writeInt(if (addServiceToList!!) 1 else 0)
        }
        if (addedByStaff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (addedByStaff!!) 1 else 0)
        }
        if (taxable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (taxable!!) 1 else 0)
        }
        if (branchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchId!!)
        }
        parcel.writeString(currencyCode)
        parcel.writeString(branchCode)
        parcel.writeString(productType)
        // Currency is written inline after a 0/1 flag and read by Currency.CREATOR, so Currency's
        // own write and read order must agree as well.
        if (currency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currency!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Reads the 17 fields in the order writeToParcel wrote them, using the same flag and cast
     * rules.
     */
    private class ProductCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
            	if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readSerializable() as BigDecimal?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as BigDecimal?,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Currency.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
