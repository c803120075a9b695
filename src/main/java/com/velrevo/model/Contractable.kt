/*
 * Describes the party bound to a contract, with its identity, contact phones, postal address,
 * coordinates, tax and registration numbers and profile image URL. Gson fills it from snake_case
 * JSON keys. It moves between Android components as a Parcel. Reading and writing are purely
 * positional: the Parcel constructor consumes values in exactly the order writeToParcel emits
 * them. Any field that is added, removed or reordered must change in both places at once, or every
 * later value lands in the wrong property.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Contractable(@SerializedName("id") var id: Int? = null,
                        @SerializedName("contractable_type") var contractableType: String? = null,
                        @SerializedName("name") var name: String? = null,
                        @SerializedName("email") var email: String? = null,
                        @SerializedName("zipcode") var zipcode: String? = null,
                        @SerializedName("phone") var phone: String? = null,
                        @SerializedName("alternate_phone") var alternatePhone: String? = null,
                        @SerializedName("phone_country_code") var phoneCountryCode: String? = null,
                        @SerializedName("alternate_phone_country_code") var alternatePhoneCountryCode: String? = null,
                        @SerializedName("street1") var street1: String? = null,
                        @SerializedName("suite_no") var suiteNo: String? = null,
                        @SerializedName("street2") var street2: String? = null,
                        @SerializedName("city") var city: String? = null,
                        @SerializedName("country") var country: String? = null,
                        @SerializedName("longitude") var longitude: BigDecimal? = null,
                        @SerializedName("latitude") var latitude: BigDecimal? = null,
                        @SerializedName("address") var address: String? = null,
                        @SerializedName("province") var province: String? = null,
                        @SerializedName("profile_image_url") var profileImageUrl: String? = null,
                        @SerializedName("tax_no") var taxNo: String? = null,
                        @SerializedName("registration_no") var registrationNo: String? = null) : Parcelable {
    // The first argument decodes id as a flag and optional value. The next thirteen strings run
    // from contractableType to country. Two serialized BigDecimals follow for longitude and
    // latitude, then five strings from address to registrationNo.
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readSerializable() as BigDecimal?,
        source.readSerializable() as BigDecimal?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When id is set, this writes 1 and then the id. When id is null, only the 0 from the
        // elvis below is written, and that 0 doubles as the null flag. For example, id=42 gives 1,
        // 42, while id=null gives a single 0.
        if (id != null) {
            dest.writeInt(1)
        }
        dest.writeInt(id?: 0)
        // writeString keeps null as a distinct value, so each optional string reads back as null
        // rather than an empty string.
        dest.writeString(contractableType)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(zipcode)
        dest.writeString(phone)
        dest.writeString(alternatePhone)
        dest.writeString(phoneCountryCode)
        dest.writeString(alternatePhoneCountryCode)
        dest.writeString(street1)
        dest.writeString(suiteNo)
        dest.writeString(street2)
        dest.writeString(city)
        dest.writeString(country)
        // The coordinates go through Java serialization, and the constructor casts them back to
        // BigDecimal. A null coordinate stays null on both sides.
        dest.writeSerializable(longitude)
        dest.writeSerializable(latitude)
        dest.writeString(address)
        dest.writeString(province)
        dest.writeString(profileImageUrl)
        dest.writeString(taxNo)
        dest.writeString(registrationNo)
    }

    // CREATOR lets Android rebuild single instances and typed arrays of this class from a Parcel.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contractable> = object : Parcelable.Creator<Contractable> {
            override fun createFromParcel(source: Parcel): Contractable =
                    Contractable(
                            source
                    )

            override fun newArray(size: Int): Array<Contractable?> = arrayOfNulls(size)
        }
    }
}
