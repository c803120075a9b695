/*
 * Holds a job's customer profile, including nested country, state, city and property objects,
 * filled from JSON via the Gson names and moved between Android components as a Parcelable.
 * writeToParcel writes every field in declaration order and the Parcel constructor reads them in
 * exactly that order. Adding, removing or reordering a field therefore needs both changed
 * together, or every later value is misread. Nested objects go through writeParcelable and
 * readParcelable rather than direct CREATOR calls.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JobCustomerDetails(

		@SerializedName("id")
		var id: Int? = null,

		@SerializedName("name")
		var name: String? = null,

		@SerializedName("contact_person")
		var contactPerson: String? = null,

		@SerializedName("email")
		var email: String? = null,

		@SerializedName("phone_number")
		var phoneNumber: String? = null,

		@SerializedName("gender")
		var gender: String? = null,

		@SerializedName("alternate_phone_number")
		var alternatePhoneNumber: String? = null,

		@SerializedName("alternate_email")
		var alternateEmail: String? = null,

		@SerializedName("phone_country_code")
		var phoneCountryCode: String? = null,

		@SerializedName("customer_type")
		var customerType: String? = null,

		@SerializedName("website")
		var website: String? = null,

		@SerializedName("zipcode")
		var zipcode: String? = null,

		@SerializedName("country")
		var country: Country? = null,

		@SerializedName("state")
		var state: State? = null,

		@SerializedName("city")
		var city: City? = null,

		@SerializedName("profile_image")
		var profileImage: String? = null,

		@SerializedName("address")
		var address: String? = null,

		@SerializedName("tax_no")
		var taxNo: String? = null,

		@SerializedName("properties")
		var properties: List<Property>? = null

) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<JobCustomerDetails> {
			override fun createFromParcel(source: Parcel) = JobCustomerDetails(source)
			override fun newArray(size: Int): Array<JobCustomerDetails?> = arrayOfNulls(size)
		}
	}

	// Nullable ints and lists are preceded by a marker: 0 for null, anything else for a following value
	constructor(source: Parcel) : this(
			if (source.readInt() != 0) source.readInt() else null,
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
			source.readParcelable<Country>(JobCustomerDetails::class.java.classLoader),
			source.readParcelable<State>(JobCustomerDetails::class.java.classLoader),
			source.readParcelable<City>(JobCustomerDetails::class.java.classLoader),
			source.readString(),
			source.readString(),
			source.readString(),
			if (source.readInt() != 0) {
				val size = source.readInt()
				ArrayList<Property?>(size).apply {
					// Properties go through readParcelable, matching writeParcelable in
					// writeToParcel, so each item carries its class name in the parcel.
					repeat(size) { add(source.readParcelable(JobCustomerDetails::class.java.classLoader)) }
				} as List<Property>
			} else null
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		id.let { if (it == null) writeInt(0) else { writeInt(1); writeInt(it) } }
		writeString(name)
		writeString(contactPerson)
		writeString(email)
		writeString(phoneNumber)
		writeString(gender)
		writeString(alternatePhoneNumber)
		writeString(alternateEmail)
		writeString(phoneCountryCode)
		writeString(customerType)
		writeString(website)
		writeString(zipcode)
		// writeParcelable stores each object's class name with its data and accepts null, which
		// readParcelable with this class's loader turns back into null in the constructor.
		writeParcelable(country, flags)
		writeParcelable(state, flags)
		writeParcelable(city, flags)
		writeString(profileImage)
		writeString(address)
		writeString(taxNo)
		// An empty list writes 1 then 0 and comes back as an empty list, while null writes only 0
		// and comes back as null.
		properties.let {
			if (it == null) {
				writeInt(0)
			} else {
				writeInt(1)
				writeInt(it.size)
				for (item in it) writeParcelable(item, flags)
			}
		}
	}
}
