/*
 * Carries one organization record with contact, address, tax and coordinate details, mapped from
 * JSON by Gson through the @SerializedName keys, and converts it to and from an Android Parcel.
 * The parcel layout is positional: two flagged ints, seventeen strings, two serialized
 * BigDecimals, then six more strings. createFromParcel reads them back in exactly that sequence
 * and passes them to the constructor by position. Adding, removing or reordering a property
 * therefore means changing the constructor, writeToParcel and createFromParcel together, or every
 * later field is read into the wrong slot.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class OrganizationObj(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("organization_profile_url")
    var organizationProfileUrl: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("organization_logo")
    var organizationLogo: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("user_email")
    var userEmail: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("zipcode")
    var zipcode: String? = null,

    @SerializedName("website")
    var website: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("tax_no")
    var taxNo: String? = null,

    @SerializedName("suite_no")
    var suiteNo: String? = null,

    @SerializedName("street1")
    var street1: String? = null,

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

    @SerializedName("province")
    var province: String? = null,

    @SerializedName("registration_no")
    var registrationNo: String? = null,

    @SerializedName("alternate_phone")
    var alternatePhone: String? = null,

    @SerializedName("phone_country_code")
    var phoneCountryCode: String? = null,

    @SerializedName("alternate_phone_country_code")
    var alternatePhoneCountryCode: String? = null,

    @SerializedName("profile_url")
    var profileUrl: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable integers are preceded by a 0/1 presence flag
        val id = id
        // The local copy gives the compiler a stable value to smart-cast. An id of 42 writes 1
        // then 42, and a null id writes only 0.
        if (id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val userId = userId
        if (userId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        // Strings need no separate flag because writeString records null itself and readString
        // returns it as null.
        parcel.writeString(name)
        parcel.writeString(organizationProfileUrl)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(organizationLogo)
        parcel.writeString(email)
        parcel.writeString(userEmail)
        parcel.writeString(address)
        parcel.writeString(zipcode)
        parcel.writeString(website)
        parcel.writeString(phone)
        parcel.writeString(taxNo)
        parcel.writeString(suiteNo)
        parcel.writeString(street1)
        parcel.writeString(street2)
        parcel.writeString(city)
        parcel.writeString(country)
        // BigDecimal goes through Java serialization because Parcel has no BigDecimal writer. This
        // keeps the exact digits and scale, so 43.6532 is not rounded through a double, and a null
        // coordinate reads back as null.
        parcel.writeSerializable(longitude)
        parcel.writeSerializable(latitude)
        parcel.writeString(province)
        parcel.writeString(registrationNo)
        parcel.writeString(alternatePhone)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(alternatePhoneCountryCode)
        parcel.writeString(profileUrl)
    }

    // Returns 0 because the object holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrganizationObj> =
            object : Parcelable.Creator<OrganizationObj> {
                override fun createFromParcel(parcel: Parcel): OrganizationObj {
                    // Each presence flag is read before its value, in the same order as
                    // writeToParcel, so the first two flag/value pairs fill id and userId. The
                    // positional arguments must line up with the constructor parameters.
                    return OrganizationObj(
                        if (parcel.readInt() == 0)
                            null
                        else parcel.readInt(),
                        if (parcel.readInt() == 0)
                            null
                        else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readSerializable() as BigDecimal?,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                // Supplies an array of the requested size for the framework to fill. Every slot
                // starts as null.
                override fun newArray(size: Int): Array<OrganizationObj?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
