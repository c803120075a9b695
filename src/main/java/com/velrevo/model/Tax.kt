/*
 * Carries one tax entry mapped from JSON through Gson's SerializedName keys and flattens it into
 * an Android Parcel so it can be passed between components. writeToParcel emits the fields in
 * declaration order, and CREATOR reads them back in that same order, so the two sequences must
 * change together. Nested Country data is written and read by Country's own Parcelable code inside
 * the same stream.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Tax(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("branch_id")
    var branchId: Int? = null,

    @SerializedName("branch_code")
    var branchCode: String? = null,

    @SerializedName("value")
    var value: BigDecimal? = null,

    @SerializedName("is_hide_tax")
    var isHideTax: Boolean? = null,

    @SerializedName("tax_type")
    var taxType: String? = null,

    @SerializedName("tax_format")
    var taxFormat: String? = null,

    @SerializedName("country")
    var country: Country? = null
) : Parcelable {
    override fun describeContents() = 0

    // Nullable numbers, flags and objects are preceded by a 0/1 presence marker.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the property into a local val lets Kotlin smart-cast it to non-null, which a
        // mutable property cannot be. Example: id = null writes only 0, while id = 7 writes 1 and
        // then 7.
        val id = id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        val branchId = branchId
        if (branchId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(branchId)
        }
        dest.writeString(branchCode)
        // No presence marker is written here because Parcel's serializable writer records null
        // itself, and the reader casts the result back to BigDecimal?.
        dest.writeSerializable(value)
        val isHideTax = isHideTax
        if (isHideTax == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isHideTax) 1 else 0)
        }
        dest.writeString(taxType)
        dest.writeString(taxFormat)
        val country = country
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tax> = object : Parcelable.Creator<Tax> {
            // Kotlin evaluates constructor arguments left to right, so each readInt and readString
            // consumes the stream in write order. In each if, the marker is read before the value;
            // for example, a 1 followed by a 0 for isHideTax yields false.
            override fun createFromParcel(source: Parcel): Tax = Tax(
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readSerializable() as BigDecimal?,
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) Country.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<Tax?> = arrayOfNulls(size)
        }
    }
}
