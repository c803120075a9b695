/*
 * Describes a customer record that Gson maps to and from JSON through the snake_case keys, and
 * that Android passes between components as a Parcelable. A Parcel carries no field names, so the
 * Parcel constructor and writeToParcel must visit the fields in exactly the same order with the
 * same encoding. The CREATOR companion rebuilds instances by handing the Parcel to that
 * constructor. Every field is nullable, so nullable numbers, flags and the property list are
 * preceded by an explicit presence flag.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

//This class holds the Bean Classes for CustomerCreate API
data class CustomerCreate(
        @SerializedName("id") @JvmField var id: Int? = null,
        @SerializedName("branch_id") @JvmField var branchId: Int? = null,
        @SerializedName("businessable_id") @JvmField var businessableId: Int? = null,
        @SerializedName("name") @JvmField var name: String? = null,
        @SerializedName("company_address") @JvmField var companyAddress: String? = null,
        @SerializedName("first_name") @JvmField var firstName: String? = null,
        @SerializedName("last_name") @JvmField var lastName: String? = null,
        @SerializedName("company_name") @JvmField var companyName: String? = null,
        @SerializedName("contact_person") @JvmField var contactPerson: String? = null,
        @SerializedName("is_default_company_name") @JvmField var isDefaultCompanyName: Boolean? = null,
        @SerializedName("email") @JvmField var email: String? = null,
        @SerializedName("phone_number") @JvmField var phoneNumber: String? = null,
        @SerializedName("gender") @JvmField var gender: String? = null,
        @SerializedName("in_active") @JvmField var inActive: Boolean? = null,
        @SerializedName("alternate_phone_number") @JvmField var alternatePhoneNumber: String? = null,
        @SerializedName("alternate_email") @JvmField var alternateEmail: String? = null,
        @SerializedName("phone_country_code") @JvmField var phoneCountryCode: String? = null,
        @SerializedName("alternate_phone_country_code") @JvmField var alternatePhoneCountryCode: String? = null,
        @SerializedName("customer_type") @JvmField var customerType: String? = null,
        @SerializedName("website") @JvmField var website: String? = null,
        @SerializedName("is_premium") @JvmField var isPremium: Boolean? = null,
        @SerializedName("zipcode") @JvmField var zipcode: String? = null,
        @SerializedName("profile_image") @JvmField var profileImage: String? = null,
        @SerializedName("address") @JvmField var address: String? = null,
        @SerializedName("tax_no") @JvmField var taxNo: String? = null,
        @SerializedName("properties_attributes") @JvmField var propertiesAttributes: List<AddProperty>? = null,
        @SerializedName("docs") @JvmField var docs: List<String>? = null

) : Parcelable {
        // Rebuilds an object from a Parcel written by writeToParcel, reading by position only.
        // Kotlin evaluates these arguments left to right, so each read consumes the next slot in
        // the stream. For a nullable Int, the first read is the presence flag: a stream of 1, 42
        // gives 42, while a lone 0 gives null and leaves the following value unread. Booleans add
        // one more read: 1, 1 gives true and 1, 0 gives false. Adding or reordering a field here
        // without the same change in writeToParcel shifts every later read.
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<AddProperty>().apply { repeat(parcel.readInt()) { add(parcel.readParcelable(CustomerCreate::class.java.classLoader)) } },
                parcel.createStringArrayList()
        )

        // Nullable values are written as a presence flag (0/1) followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                // With id = 7 this writes 1 and then 7; with id = null it writes only 0, which the
                // constructor reads as absent.
                if (id == null) writeInt(0) else { writeInt(1); writeInt(id!!) }
                if (branchId == null) writeInt(0) else { writeInt(1); writeInt(branchId!!) }
                if (businessableId == null) writeInt(0) else { writeInt(1); writeInt(businessableId!!) }
                // Strings need no presence flag, because writeString itself records null and
                // readString returns it.
                writeString(name)
                writeString(companyAddress)
                writeString(firstName)
                writeString(lastName)
                writeString(companyName)
                writeString(contactPerson)
                // A Boolean becomes two ints, the presence flag and then 1 for true or 0 for
                // false, so false and null stay distinguishable.
                if (isDefaultCompanyName == null) writeInt(0) else { writeInt(1); writeInt(if (isDefaultCompanyName!!) 1 else 0) }
                writeString(email)
                writeString(phoneNumber)
                writeString(gender)
                if (inActive == null) writeInt(0) else { writeInt(1); writeInt(if (inActive!!) 1 else 0) }
                writeString(alternatePhoneNumber)
                writeString(alternateEmail)
                writeString(phoneCountryCode)
                writeString(alternatePhoneCountryCode)
                writeString(customerType)
                writeString(website)
                if (isPremium == null) writeInt(0) else { writeInt(1); writeInt(if (isPremium!!) 1 else 0) }
                writeString(zipcode)
                writeString(profileImage)
                writeString(address)
                writeString(taxNo)
                // The list is written as a presence flag, then the element count, then each
                // AddProperty with its class name; the constructor replays this by repeating over
                // the count. An empty list writes 1, 0 and comes back as an empty list, not null.
                if (propertiesAttributes == null) writeInt(0) else { writeInt(1); writeInt(propertiesAttributes!!.size); propertiesAttributes!!.forEach { writeParcelable(it, flags) } }
                // writeStringList records the size or a null marker, and createStringArrayList
                // reads it back as a new ArrayList or as null.
                writeStringList(docs)
        }

        // No file descriptors are written, so the content flags are zero.
        override fun describeContents(): Int {
                return 0
        }

        // Android looks up this CREATOR to rebuild instances; newArray only allocates a
        // null-filled array for typed array reads.
        companion object CREATOR : Parcelable.Creator<CustomerCreate> {
                override fun createFromParcel(parcel: Parcel): CustomerCreate {
                        return CustomerCreate(parcel)
                }

                override fun newArray(size: Int): Array<CustomerCreate?> {
                        return arrayOfNulls(size)
                }
        }
}
