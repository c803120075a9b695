/*
 * Carries the fields of a staff edit, with Gson naming each JSON key through @SerializedName, and
 * can be passed between Android components as a Parcelable. Writing happens here, while reading
 * lives in StaffUpdateCreator, exposed through the @JvmField CREATOR so the platform finds it as a
 * static field. Because the two halves sit in different classes, any field that is added, removed
 * or reordered must change writeToParcel and createFromParcel together, or every later value is
 * read from the wrong offset.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class StaffUpdate(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("role_type")
    var roleType: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("dob")
    var dob: Long? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("phone_country_code")
    var phoneCountryCode: String? = null,
    @SerializedName("gender")
    var gender: String? = null,
    @SerializedName("zipcode")
    var zipcode: String? = null,
    @SerializedName("country_id")
    var countryId: Int? = null,
    @SerializedName("state_id")
    var stateId: Int? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("province")
    var province: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("city_id")
    var cityId: Int? = null,
    @SerializedName("no_of_exp")
    var noOfExp: BigDecimal? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("salary_type")
    var salaryType: String? = null,
    @SerializedName("profile_url")
    var profileUrl: String? = null,

    @SerializedName("staffadmin_authorities_attributes")
    var staffadminAuthoritiesAttributes: List<AuthorityUpdate>? = null,

    @SerializedName("expertise")
    var expertise: String? = null,

    @SerializedName("identity_proofs")
    var identityProofs: List<String>? = null,

    @SerializedName("removed_identity_proofs")
    var removedIdentityProofs: List<String>? = null,

    @SerializedName("color_code")
    var colorCode: String? = null,

) : Parcelable {

    // Nullable values are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null id writes just 0, while id 7 writes 1 then 7, two ints.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(roleType)
        parcel.writeString(name)
        parcel.writeString(email)
        val dob = this.dob
        if (dob == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(dob)
        }
        parcel.writeString(phone)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(gender)
        parcel.writeString(zipcode)
        val countryId = this.countryId
        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId)
        }
        val stateId = this.stateId
        if (stateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        }
        parcel.writeString(city)
        parcel.writeString(province)
        parcel.writeString(country)
        val cityId = this.cityId
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        // BigDecimal has no dedicated Parcel method, so it goes through Java serialization;
        // writeSerializable also accepts null, which is why no flag precedes it.
        parcel.writeSerializable(noOfExp)
        parcel.writeString(address)
        parcel.writeString(salaryType)
        parcel.writeString(profileUrl)
        val staffadminAuthoritiesAttributes = this.staffadminAuthoritiesAttributes
        if (staffadminAuthoritiesAttributes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the items so the reader knows how many records to pull;
            // an empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(staffadminAuthoritiesAttributes.size)
            for (authority in staffadminAuthoritiesAttributes) {
                // Each item is written inline without its type, so the reader must use
                // AuthorityUpdate.CREATOR to rebuild it.
                authority.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(expertise)
        // writeStringList records a null list distinctly from an empty one, so these two lists
        // need no presence flag.
        parcel.writeStringList(identityProofs)
        parcel.writeStringList(removedIdentityProofs)
        parcel.writeString(colorCode)
    }

    // Zero reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StaffUpdate> = StaffUpdateCreator()
    }
}
