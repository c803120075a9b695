/*
 * Describes a billable service or product line (price, currency, availability, branch, category,
 * tax exemption) and makes it Parcelable so it can be passed between Android components. Every
 * property is nullable, so writeToParcel puts a presence flag before each Int, Double and Boolean,
 * and createFromParcel reads flags and values back in the same thirteen-field order. equals,
 * hashCode and toString each cover all thirteen fields, so any change to the field list has to be
 * made in all five places.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

class ServiceBean(var id: Int? = null, @JvmField var name: String? = null,
                  var price: Double? = null, var description: String? = null,
                  var isAvailable: Boolean? = null, var serviceType: String? = null,
                  var isUserSelected: Boolean? = null, var currency: String? = null,
                  var branchId: Int? = null, var branchCode: String? = null,
                  var categoryId: Int? = null, var productType: String? = null,
                  var exemptFromTax: Boolean? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ServiceBean> {
        // Nullable values are stored as a presence flag (0 or 1) followed by the value
        override fun createFromParcel(parcel: Parcel): ServiceBean {
            // Each Boolean comes back as two ints: the presence flag, then 1 or 0, tested with !=
            // 0. For example, isAvailable=false is written as 1, 0 and read back as false, while
            // null is written as a single 0.
            return ServiceBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ServiceBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable property is copied to a local first so that Kotlin can smart-cast it to
        // the non-null type for the write call.
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        val price = price
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After its flag, price takes a 64-bit double slot, so reading it with readInt would
            // misalign every later field.
            parcel.writeDouble(price)
        }
        parcel.writeString(description)
        val isAvailable = isAvailable
        if (isAvailable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This inner int is the value itself (1 for true, 0 for false), while the 1 before it
            // only signals that a value follows.
            parcel.writeInt(if (isAvailable) 1 else 0)
        }
        parcel.writeString(serviceType)
        val isUserSelected = isUserSelected
        if (isUserSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserSelected) 1 else 0)
        }
        parcel.writeString(currency)
        val branchId = branchId
        if (branchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchId)
        }
        parcel.writeString(branchCode)
        val categoryId = categoryId
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
        parcel.writeString(productType)
        val exemptFromTax = exemptFromTax
        if (exemptFromTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (exemptFromTax) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceBean) return false

        if (id != other.id) return false
        if (name != other.name) return false
        // Prices are compared with no tolerance, so a price computed as 0.1 + 0.2 and one of 0.3
        // count as different.
        if (price != other.price) return false
        if (description != other.description) return false
        if (isAvailable != other.isAvailable) return false
        if (serviceType != other.serviceType) return false
        if (isUserSelected != other.isUserSelected) return false
        if (currency != other.currency) return false
        if (branchId != other.branchId) return false
        if (branchCode != other.branchCode) return false
        if (categoryId != other.categoryId) return false
        if (productType != other.productType) return false
        if (exemptFromTax != other.exemptFromTax) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0. A Boolean adds Boolean.hashCode (1231 for true, 1237 for
        // false), and price adds the Double.hashCode of its bit pattern.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (isAvailable?.hashCode() ?: 0)
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        result = 31 * result + (isUserSelected?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (branchId?.hashCode() ?: 0)
        result = 31 * result + (branchCode?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (productType?.hashCode() ?: 0)
        result = 31 * result + (exemptFromTax?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ServiceBean(id=$id, name=$name, price=$price, description=$description, isAvailable=$isAvailable, serviceType=$serviceType, isUserSelected=$isUserSelected, currency=$currency, branchId=$branchId, branchCode=$branchCode, categoryId=$categoryId, productType=$productType, exemptFromTax=$exemptFromTax)"
    }


}
