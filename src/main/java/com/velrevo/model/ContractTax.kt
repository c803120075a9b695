/*
 * Holds one tax line of a contract, with its own id, the referenced tax id and an amount, filled
 * by Gson from JSON and carried between Android components as a Parcel. The Parcel constructor and
 * writeToParcel must keep the same order: the flag and value for id, then the flag and value for
 * taxId, then amount as a serialized object.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ContractTax(@SerializedName("id") var id: Int?=null,
                       @SerializedName("tax_id") var taxId: Int?=null,
                       @SerializedName("amount") var amount: BigDecimal?=null) : Parcelable {
    /**
     * Each nullable Int is read as a flag followed, only when the flag is non-zero, by its value.
     */
    constructor(source: Parcel) : this(
            source.readInt().let { if (it == 0) null else source.readInt() }, source.readInt().let { if (it == 0) null else source.readInt() },
            source.readSerializable() as BigDecimal?
    )

    override fun describeContents() = 0

    /**
     * A null Int writes only its 0 flag, so the reader skips the value read. For example, id=null
     * and taxId=7 give 0, 1, 7, followed by the amount.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id ?: 0)
        }
        if (taxId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taxId ?: 0)
        }
        // writeSerializable accepts null, so a missing amount comes back as null.
        dest.writeSerializable(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractTax> = object : Parcelable.Creator<ContractTax> {
            override fun createFromParcel(source: Parcel): ContractTax =
                    ContractTax(
                            source
                    )

            override fun newArray(size: Int): Array<ContractTax?> = arrayOfNulls(size)
        }
    }
}
