/*
 * Describes one tax entry with a name, amount, value, type and format, filled from JSON by Gson
 * and passed through an Android Parcel. Only id is written behind a presence flag. The strings
 * rely on Parcel's own null handling, and the two BigDecimal fields travel as Java serialized
 * objects.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BusinessTaxResponse (
        @SerializedName("id") var id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("amount") var amount: BigDecimal? = null,
        @SerializedName("value") var value: BigDecimal? = null,
        @SerializedName("tax_type") var taxType: String? = null,
        @SerializedName("tax_format") var taxFormat: String? = null
):Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id!!)
        }
        writeString(name)
        // amount and value go through Java serialization, and the nullable cast in
        // createFromParcel lets a null value come back as null.
        writeSerializable(amount)
        writeSerializable(value)
        writeString(taxType)
        writeString(taxFormat)
    }

    companion object CREATOR : Parcelable.Creator<BusinessTaxResponse> {
        override fun createFromParcel(parcel: Parcel): BusinessTaxResponse {
            return BusinessTaxResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readSerializable() as BigDecimal?,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BusinessTaxResponse?> {
            return arrayOfNulls(size)
        }
    }

}
