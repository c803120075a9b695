/*
 * Holds one tax line of a job (a row id, a tax id and an amount), which Gson fills from the JSON
 * keys in the annotations and which travels between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order (id, taxId,
 * amount) so that each read consumes exactly what the matching write produced.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class JobTax(
        @field:SerializedName("id")
        var id: Int? = null,


        @field:SerializedName("tax_id")
        var taxId: Int? = null,


        @field:SerializedName("amount")
        var amount: BigDecimal? = null


) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JobTax) return false
        if (id != other.id) return false
        if (taxId != other.taxId) return false
        // BigDecimal.equals also compares scale, so amounts of 2.5 and 2.50 make two JobTax
        // objects unequal.
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with a multiplier of 31, and null counts as 0: id=1, taxId=2,
        // amount=null gives 31*(31*1+2)+0 = 1023.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (taxId?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "JobTax(id=$id, taxId=$taxId, amount=$amount)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag, 0 for null or 1 followed by the value, so
        // id=5 writes 1 and then 5.
        if (id == null) out.writeInt(0) else out.writeInt(1).run { out.writeInt(id!!) }
        if (taxId == null) out.writeInt(0) else out.writeInt(1).run { out.writeInt(taxId!!) }
        out.writeSerializable(amount)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<JobTax> = object : Parcelable.Creator<JobTax> {

            override fun createFromParcel(parcel: Parcel) = JobTax(
                    id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    taxId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    amount = parcel.readSerializable() as BigDecimal?
            )

            override fun newArray(size: Int) = arrayOfNulls<JobTax>(size)

        }
    }


}
