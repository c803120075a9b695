/*
 * Holds customer details mapped from snake_case JSON keys through Gson and round-trips them
 * through an Android Parcel. writeToParcel and the anonymous CREATOR walk the fields in the same
 * order: an optional id behind a 0/1 flag, nine strings written directly, then country, state and
 * city each behind its own flag, then three more strings. Adding or moving a field means changing
 * both sides at the same position, or every later read is shifted.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContractCustomer(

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
	var taxNo: String? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// id needs a presence flag because writeInt cannot carry null. For example, id = 7 writes
		// 1 then 7.
		if (id == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			out.writeInt(id!!)
		}

		// writeString stores null itself, so these strings need no flag.
		out.writeString(name)
		out.writeString(contactPerson)
		out.writeString(email)
		out.writeString(phoneNumber)
		out.writeString(gender)
		out.writeString(alternatePhoneNumber)
		out.writeString(customerType)
		out.writeString(website)
		out.writeString(zipcode)

		// The nested object's fields follow the flag inline, written by its own writeToParcel. The
		// reader must therefore call Country.CREATOR directly rather than a generic
		// readParcelable.
		if (country == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			country?.writeToParcel(out, flags)
		}

		if (state == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			state?.writeToParcel(out, flags)
		}

		if (city == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			city?.writeToParcel(out, flags)
		}

		out.writeString(profileImage)
		out.writeString(address)
		out.writeString(taxNo)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ContractCustomer> =
			object : Parcelable.Creator<ContractCustomer> {
				override fun createFromParcel(parcel: Parcel): ContractCustomer {
					// Named arguments are evaluated top to bottom, which makes their order the
					// parcel read order. A 0 flag for country, state or city gives null and reads
					// nothing more for that field.
					return ContractCustomer(
						id = if (parcel.readInt() == 0) null else parcel.readInt(),
						name = parcel.readString(),
						contactPerson = parcel.readString(),
						email = parcel.readString(),
						phoneNumber = parcel.readString(),
						gender = parcel.readString(),
						alternatePhoneNumber = parcel.readString(),
						customerType = parcel.readString(),
						website = parcel.readString(),
						zipcode = parcel.readString(),
						country = if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(
							parcel
						),
						state = if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(
							parcel
						),
						city = if (parcel.readInt() == 0) null else City.CREATOR.createFromParcel(
							parcel
						),
						profileImage = parcel.readString(),
						address = parcel.readString(),
						taxNo = parcel.readString()
					)
				}

				// Returns an array of the requested size with every slot null.
				override fun newArray(size: Int): Array<ContractCustomer?> {
					return arrayOfNulls(size)
				}
			}
	}
}
