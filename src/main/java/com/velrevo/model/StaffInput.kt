/*
 * Holds staff details such as role, branch, contact, location, experience, salary, identity proofs
 * and authority entries under Gson's JSON names, and writes them to a Parcel that
 * StaffInputCreator reads back field by field. Strings and the string list carry their own null
 * marker, so only the Int and Long values and the authority list get an explicit presence flag.
 * The write order here and the argument order in the creator must match exactly, since a field
 * added in one place only misaligns every later read.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class StaffInput(
		@SerializedName("role_type") var roleType: String? = null,
		@SerializedName("branch_id") var branchId: Int? = null,
		@SerializedName("name") var name: String? = null,
		@SerializedName("email") var email: String? = null,
		@SerializedName("phone_country_code") var phoneCountryCode: String? = null,
		@SerializedName("dob") var dob: Long? = null,
		@SerializedName("phone") var phone: String? = null,
		@SerializedName("gender") var gender: String? = null,
		@SerializedName("zipcode") var zipcode: String? = null,
		@SerializedName("country_id") var countryId: Int? = null,
		@SerializedName("state_id") var stateId: Int? = null,
		@SerializedName("city") var city: String? = null,
		@SerializedName("province") var province: String? = null,
		@SerializedName("country") var country: String? = null,
		@SerializedName("city_id") var cityId: Int? = null,
		@SerializedName("profile_url") var profileUrl: String? = null,
		@SerializedName("address") var address: String? = null,
		@SerializedName("no_of_exp") var noOfExp: BigDecimal? = null,
		@SerializedName("salary_type") var salaryType: String? = null,
		@SerializedName("identity_proofs") var identityProofs: List<String>? = null,
		@SerializedName("staffadmin_authorities_attributes") var staffadminAuthoritiesAttributes: List<AuthorityInput>? = null,
		@SerializedName("expertise") var expertise: String? = null,
		@SerializedName("color_code") var colorCode: String? = null
) : Parcelable

{

	override fun describeContents(): Int = 0

	// Nullable numbers and lists are written as a presence flag followed by the value.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(roleType)
		// Each nullable Int is copied to a local for the smart cast, then written as a flag of 0
		// alone or a flag of 1 followed by the value.
		val branchId = this.branchId
		if (branchId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(branchId)
		}
		parcel.writeString(name)
		parcel.writeString(email)
		parcel.writeString(phoneCountryCode)
		// dob is a Long, so its flag is followed by writeLong and the creator must read it with
		// readLong, not readInt.
		val dob = this.dob
		if (dob == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(dob)
		}
		parcel.writeString(phone)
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
		parcel.writeString(profileUrl)
		parcel.writeString(address)
		// BigDecimal goes through Java serialization, which handles null itself, so no flag is
		// written and the creator casts readSerializable back to BigDecimal?.
		parcel.writeSerializable(noOfExp)
		parcel.writeString(salaryType)
		// writeStringList marks a null list with a -1 length, so a missing list comes back as null
		// and an empty list comes back empty.
		parcel.writeStringList(identityProofs)
		val staffadminAuthoritiesAttributes = this.staffadminAuthoritiesAttributes
		if (staffadminAuthoritiesAttributes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Example: two authority entries write 1, 2 and then both bodies inline, which the
			// creator reads back through AuthorityInput.CREATOR.
			parcel.writeInt(staffadminAuthoritiesAttributes.size)
			for (item in staffadminAuthoritiesAttributes) item.writeToParcel(parcel, flags)
		}
		parcel.writeString(expertise)
		parcel.writeString(colorCode)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StaffInput> = StaffInputCreator()
	}
}
