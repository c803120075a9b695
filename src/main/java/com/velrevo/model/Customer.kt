/*
 * Holds a customer record that Gson fills from JSON using the key named in each SerializedName
 * annotation, and that can be passed between Android components through a Parcel. writeToParcel
 * flattens every field into the parcel in a fixed order, and CustomerCreator, exposed as CREATOR,
 * reads the fields back in that same order to rebuild the object. Every field is nullable, so each
 * one is written in a form that can record null: a leading marker int, the Parcel's own null
 * handling for strings and string lists, or a nested parcelable write.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Gson or a caller can build a Customer from any subset of
 * fields; the generated data class equals and hashCode compare all of them, nested lists included.
 */
data class Customer(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("company_address")
    var companyAddress: String? = null,
    @SerializedName("name")
    var name: String?= null,
    @SerializedName("first_name")
    @JvmField var firstName: String? = null,
    @SerializedName("last_name")
    @JvmField var lastName: String? = null,
    @SerializedName("contact_person")
    var contactPerson: String? = null,
    @SerializedName("company_name")
    var companyName: String? = null,
    @SerializedName("is_default_company_name")
    var isDefaultCompanyName: Boolean? = null,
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
    @SerializedName("alternate_phone_country_code")
    var alternatePhoneCountryCode: String? = null,
    @SerializedName("customer_type")
    var customerType: String? = null,
    @SerializedName("website")
    var website: String? = null,
    @SerializedName("is_premium")
    var isPremium: Boolean? = null,
    @SerializedName("in_active")
    var inActive: Boolean? = null,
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
    @SerializedName("branch_code")
    var branchCode: String? = null,
    @SerializedName("branch_id")
    var branchId: Int? = null,
    @SerializedName("tax_no")
    var taxNo: String? = null,
    @SerializedName("contracts")
    var contracts: List<ContractCategoryResponse>? = null,
    @SerializedName("jobs")
    var jobs: List<JobData>? = null,
    @SerializedName("properties")
    var properties: List<Property>? = null,
    @SerializedName("docs")
    var docs: List<String>? = null,
) : Parcelable {
    // Returns 0, meaning the flattened form holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a marker: 0 for null, 1 when a value follows.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local val lets the null check smart-cast it, which a
        // var property would not allow; the same pattern repeats for every field below that is
        // written with a marker.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(companyAddress)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(contactPerson)
        parcel.writeString(companyName)
        // A nullable Boolean takes up to two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0.
        val isDefaultCompanyName = this.isDefaultCompanyName
        if (isDefaultCompanyName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefaultCompanyName) 1 else 0)
        }
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(gender)
        parcel.writeString(alternatePhoneNumber)
        parcel.writeString(alternateEmail)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(alternatePhoneCountryCode)
        parcel.writeString(customerType)
        parcel.writeString(website)
        val isPremium = this.isPremium
        if (isPremium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPremium) 1 else 0)
        }
        val inActive = this.inActive
        if (inActive == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (inActive) 1 else 0)
        }
        parcel.writeString(zipcode)
        // writeParcelable records the nested object's class name ahead of its contents, so
        // createFromParcel can rebuild country, state and city from a class loader.
        parcel.writeParcelable(country, flags)
        parcel.writeParcelable(state, flags)
        parcel.writeParcelable(city, flags)
        parcel.writeString(profileImage)
        parcel.writeString(address)
        parcel.writeString(branchCode)
        val branchId = this.branchId
        if (branchId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(branchId)
        }
        parcel.writeString(taxNo)
        val contracts = this.contracts
        if (contracts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as the marker, then its size, then each element. An empty list
            // writes 1 then 0 and nothing else, so it reads back as an empty list rather than
            // null. Two jobs write 1, then 2, then two parcelables.
            parcel.writeInt(contracts.size)
            contracts.forEach { data ->
                parcel.writeParcelable(data, flags)
            }
        }
        val jobs = this.jobs
        if (jobs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobs.size)
            jobs.forEach { data ->
                parcel.writeParcelable(data, flags)
            }
        }
        val properties = this.properties
        if (properties == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(properties.size)
            properties.forEach { data ->
                parcel.writeParcelable(data, flags)
            }
        }
        // writeStringList stores its own length and null state, so docs needs no marker int and is
        // read back with createStringArrayList.
        parcel.writeStringList(docs)
    }

    companion object{
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android framework
         * looks for the creator when it unparcels a Customer.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = CustomerCreator()
    }
}
