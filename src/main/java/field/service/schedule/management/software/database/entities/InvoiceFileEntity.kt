/*
 * Holds one file attached to an invoice (invoice id, file path and file type) and lets it travel
 * inside an Android Parcel, for example in an Intent or Bundle. writeToParcel writes the three
 * fields in a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the
 * two must always change together. equals and hashCode both use all three fields, so two instances
 * with the same values match in sets and maps.
 */
package field.service.schedule.management.software.database.entities

import android.os.Parcel
import android.os.Parcelable

class InvoiceFileEntity(var invoiceId: Int? = null, var filePath: String? = null,
                        var fileType: Int? = null) : Parcelable {
    companion object CREATOR : Parcelable.Creator<InvoiceFileEntity> {
        // Nullable values are stored as a presence flag (0 or 1) followed by the value
        override fun createFromParcel(parcel: Parcel): InvoiceFileEntity {
            // Kotlin evaluates these arguments left to right, so the reads follow constructor
            // order, which matches the write order. For example, invoiceId=null, filePath="a",
            // fileType=5 is read as 0, "a", 1, 5.
            return InvoiceFileEntity(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<InvoiceFileEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val invoiceId = invoiceId
        if (invoiceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(invoiceId)
        }
        parcel.writeString(filePath)
        val fileType = fileType
        if (fileType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceFileEntity) return false

        if (invoiceId != other.invoiceId) return false
        if (filePath != other.filePath) return false
        if (fileType != other.fileType) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: invoiceId=2, filePath=null, fileType=3 gives 2, then 31*2+0=62, then
        // 31*62+3=1925.
        var result = invoiceId ?: 0
        result = 31 * result + (filePath?.hashCode() ?: 0)
        result = 31 * result + (fileType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InvoiceFileEntity(invoiceId=$invoiceId, filePath=$filePath, fileType=$fileType)"
    }


}
