/*
 * Holds a tax definition (rate value, type, format, hide flag, country and branch) and makes it
 * Parcelable. writeToParcel and createFromParcel must visit the ten fields in the same order.
 * Nullable Int, Double and Boolean values carry a presence flag, while Strings rely on Parcel's
 * null support. equals and hashCode both use all ten fields, which keeps them consistent for
 * hash-based collections.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

class TaxBean(var id: Int? = null, @JvmField var name: String? = null,
              var value: Double? = null, var taxType: String? = null,
              var taxFormat: String? = null, var isHideTax: Boolean? = null,
              var countryId: Int? = null, var countryName: String? = null,
              var branchId: Int? = null, var branchCode: String? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TaxBean> {
        // Nullable values are stored as a presence flag (0 or 1) followed by the value
        override fun createFromParcel(parcel: Parcel): TaxBean {
            // taxType and taxFormat are read as two back-to-back strings with no flags, and
            // isHideTax is then read as a flag plus 1 or 0. For example, value=null and
            // isHideTax=true are written as 0 for value and 1, 1 for isHideTax.
            return TaxBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TaxBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        val value = value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // value is written with writeDouble and must be read back with readDouble so that the
            // next string, taxType, stays aligned.
            parcel.writeDouble(value)
        }
        parcel.writeString(taxType)
        parcel.writeString(taxFormat)
        val isHideTax = isHideTax
        if (isHideTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The field is a nullable Boolean, so it is stored as ints: the flag marks that a
            // value is present, and this int holds true as 1 and false as 0.
            parcel.writeInt(if (isHideTax) 1 else 0)
        }
        val countryId = countryId
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        parcel.writeString(countryName)
        val branchId = branchId
        if (branchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchId)
        }
        parcel.writeString(branchCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaxBean) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (value != other.value) return false
        if (taxType != other.taxType) return false
        if (taxFormat != other.taxFormat) return false
        if (isHideTax != other.isHideTax) return false
        if (countryId != other.countryId) return false
        if (countryName != other.countryName) return false
        if (branchId != other.branchId) return false
        if (branchCode != other.branchCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: if every field is null, each step adds 0 to 31*0, so the result is 0. This
        // matches every other all-null TaxBean, which equals also treats as equal.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (taxType?.hashCode() ?: 0)
        result = 31 * result + (taxFormat?.hashCode() ?: 0)
        result = 31 * result + (isHideTax?.hashCode() ?: 0)
        result = 31 * result + (countryId?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (branchId?.hashCode() ?: 0)
        result = 31 * result + (branchCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TaxBean(id=$id, name=$name, value=$value, taxType=$taxType, taxFormat=$taxFormat, isHideTax=$isHideTax, countryId=$countryId, countryName=$countryName, branchId=$branchId, branchCode=$branchCode)"
    }


}
