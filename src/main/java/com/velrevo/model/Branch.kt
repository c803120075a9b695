/*
 * Holds one branch record whose JSON keys are bound to fields by the SerializedName annotations,
 * and carries it between Android components as a Parcel. writeToParcel writes the fields in a
 * fixed order, and createFromParcel reads them back in exactly that order, so the two must always
 * change together. Nullable numbers and booleans travel behind a presence int. The nested State
 * and BranchHead objects are written inline by their own writeToParcel and rebuilt by their
 * creators. equals, hashCode and toString are written out by hand over the fields in declaration
 * order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every constructor parameter defaults to null, and createFromParcel depends on this: it calls
 * Branch() with no arguments and then assigns each field. A new field therefore needs a default,
 * an equals line, a hashCode line and matching steps in both writeToParcel and createFromParcel.
 * Because hasMoreBranches is marked JvmField, Java code sees it as a plain public field with no
 * getter or setter.
 */
data class Branch  constructor
    (

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("address")
    var address: String? = null,

    @SerializedName("zipcode")
    var zipcode: String? = null,

    @SerializedName("website")
    var website: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("phone_country_code")
    var phoneCountryCode: String? = null,

    @SerializedName("alternate_phone_country_code")
    var alternatePhoneCountryCode: String? = null,

    @SerializedName("alternate_phone")
    var alternatePhone: String? = null,

    @SerializedName("branch_code")
    var branchCode: String? = null,

    @SerializedName("tax_no")
    var taxNo: String? = null,

    @SerializedName("registration_no")
    var registrationNo: String? = null,

    @SerializedName("country")
    var country: String? = null,

    @SerializedName("state")
    var state: State? = null,

    @SerializedName("street1")
    var street1: String? = null,

    @SerializedName("suite_no")
    var suiteNo: String? = null,

    @SerializedName("street2")
    var street2: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("longitude")
    var longitude: BigDecimal? = null,

    @SerializedName("latitude")
    var latitude: BigDecimal? = null,

    @SerializedName("province")
    var province: String? = null,

    @SerializedName("has_more_branches")
    @JvmField var hasMoreBranches: Boolean? = null,

    @SerializedName("inactive")
    var inactive: Boolean? = null,

    @SerializedName("payment_methods")
    var paymentMethods: String? = null,

    @SerializedName("payment_methods_list")
    var paymentMethodsList: String? = null,

    @SerializedName("stripe_test_pubishable_key")
    var stripeTestPubishableKey: String? = null,

    @SerializedName("stripe_test_secret_key")
    var stripeTestSecretKey: String? = null,

    @SerializedName("stripe_live_pubishable_key")
    var stripeLivePubishableKey: String? = null,

    @SerializedName("stripe_live_secret_key")
    var stripeLiveSecretKey: String? = null,

    @SerializedName("stripe_user_id")
    var stripeUserId: String? = null,

    @SerializedName("is_mode_live")
    var isModeLive: Boolean? = null,

    @SerializedName("is_default_branch")
    var isDefaultBranch: Boolean? = null,

    @SerializedName("branch_head")
    var branchHead: BranchHead? = null
) : Parcelable {

    // Returns 0, so no special contents such as file descriptors are reported for this object.
    override fun describeContents() = 0

    // Compares the 34 fields one by one with Kotlin ==, which treats two nulls as equal and
    // otherwise calls the value's own equals. The nested state and branchHead are therefore
    // compared by their own equals methods.
    override fun equals(other: Any?): Boolean {
        // Same reference is equal at once, without walking the fields.
        if (this === other) return true
        // Also rejects null, because null is not a Branch.
        if (other !is Branch) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (email != other.email) return false
        if (address != other.address) return false
        if (zipcode != other.zipcode) return false
        if (website != other.website) return false
        if (phone != other.phone) return false
        if (phoneCountryCode != other.phoneCountryCode) return false
        if (alternatePhoneCountryCode != other.alternatePhoneCountryCode) return false
        if (alternatePhone != other.alternatePhone) return false
        if (branchCode != other.branchCode) return false
        if (taxNo != other.taxNo) return false
        if (registrationNo != other.registrationNo) return false
        if (country != other.country) return false
        if (state != other.state) return false
        if (street1 != other.street1) return false
        if (suiteNo != other.suiteNo) return false
        if (street2 != other.street2) return false
        if (city != other.city) return false
        // BigDecimal equality counts scale, so a longitude of 1.0 and one of 1.00 are not equal
        // here; hashCode uses the same rule, which keeps the two methods consistent.
        if (longitude != other.longitude) return false
        if (latitude != other.latitude) return false
        if (province != other.province) return false
        if (hasMoreBranches != other.hasMoreBranches) return false
        if (inactive != other.inactive) return false
        if (paymentMethods != other.paymentMethods) return false
        if (paymentMethodsList != other.paymentMethodsList) return false
        if (stripeTestPubishableKey != other.stripeTestPubishableKey) return false
        if (stripeTestSecretKey != other.stripeTestSecretKey) return false
        if (stripeLivePubishableKey != other.stripeLivePubishableKey) return false
        if (stripeLiveSecretKey != other.stripeLiveSecretKey) return false
        if (stripeUserId != other.stripeUserId) return false
        if (isModeLive != other.isModeLive) return false
        if (isDefaultBranch != other.isDefaultBranch) return false
        // The last field's comparison is the result, since every earlier mismatch has already
        // returned false.
        return branchHead == other.branchHead
    }

    // Folds the same 34 fields as equals, in the same order, so equal objects always get equal
    // hashes. Each step multiplies the running value by 31 and adds the field's hash, with null
    // adding 0. For example, id = 2 with a null name gives 2, then 31 * 2 + 0 = 62. Int overflow
    // wraps silently, which is harmless for a hash. A field added to equals must be added here
    // too.
    override fun hashCode(): Int {
        var godResult = id?.hashCode() ?: 0
        godResult = 31 * godResult + (name?.hashCode() ?: 0)
        godResult = 31 * godResult + (email?.hashCode() ?: 0)
        godResult = 31 * godResult + (address?.hashCode() ?: 0)
        godResult = 31 * godResult + (zipcode?.hashCode() ?: 0)
        godResult = 31 * godResult + (website?.hashCode() ?: 0)
        godResult = 31 * godResult + (phone?.hashCode() ?: 0)
        godResult = 31 * godResult + (phoneCountryCode?.hashCode() ?: 0)
        godResult = 31 * godResult + (alternatePhoneCountryCode?.hashCode() ?: 0)
        godResult = 31 * godResult + (alternatePhone?.hashCode() ?: 0)
        godResult = 31 * godResult + (branchCode?.hashCode() ?: 0)
        godResult = 31 * godResult + (taxNo?.hashCode() ?: 0)
        godResult = 31 * godResult + (registrationNo?.hashCode() ?: 0)
        godResult = 31 * godResult + (country?.hashCode() ?: 0)
        godResult = 31 * godResult + (state?.hashCode() ?: 0)
        godResult = 31 * godResult + (street1?.hashCode() ?: 0)
        godResult = 31 * godResult + (suiteNo?.hashCode() ?: 0)
        godResult = 31 * godResult + (street2?.hashCode() ?: 0)
        godResult = 31 * godResult + (city?.hashCode() ?: 0)
        godResult = 31 * godResult + (longitude?.hashCode() ?: 0)
        godResult = 31 * godResult + (latitude?.hashCode() ?: 0)
        godResult = 31 * godResult + (province?.hashCode() ?: 0)
        godResult = 31 * godResult + (hasMoreBranches?.hashCode() ?: 0)
        godResult = 31 * godResult + (inactive?.hashCode() ?: 0)
        godResult = 31 * godResult + (paymentMethods?.hashCode() ?: 0)
        godResult = 31 * godResult + (paymentMethodsList?.hashCode() ?: 0)
        godResult = 31 * godResult + (stripeTestPubishableKey?.hashCode() ?: 0)
        godResult = 31 * godResult + (stripeTestSecretKey?.hashCode() ?: 0)
        godResult = 31 * godResult + (stripeLivePubishableKey?.hashCode() ?: 0)
        godResult = 31 * godResult + (stripeLiveSecretKey?.hashCode() ?: 0)
        godResult = 31 * godResult + (stripeUserId?.hashCode() ?: 0)
        godResult = 31 * godResult + (isModeLive?.hashCode() ?: 0)
        godResult = 31 * godResult + (isDefaultBranch?.hashCode() ?: 0)
        godResult = 31 * godResult + (branchHead?.hashCode() ?: 0)
        return godResult
    }

    // Prints every field in declaration order, using the nested state and branchHead values' own
    // toString. Null fields appear as the text "null". The explicit toString() calls on suiteNo
    // and longitude produce that same text for null, because Kotlin's toString on a nullable value
    // returns "null".
    override fun toString(): String {
        val branchId = this.id
        return "Branch(id=" + branchId + ", name=" + this.name + ", email=" + this.email +
                ", address=" + this.address + ", zipcode=" + this.zipcode + ", website=" +
                this.website + ", phone=" + this.phone + ", phoneCountryCode=" + this.phoneCountryCode +
                ", alternatePhoneCountryCode=" + this.alternatePhoneCountryCode + ", alternatePhone=" +
                this.alternatePhone + ", branchCode=" + this.branchCode + ", taxNo=" + this.taxNo +
                ", registrationNo=" + this.registrationNo + ", country=" + this.country + ", state=" +
                this.state + ", street1=" + this.street1 + ", suiteNo=" + this.suiteNo
                    .toString() + ", street2=" +
                this.street2 + ", city=" + this.city + ", longitude=" + this.longitude
                .toString() + ", latitude=" +
                this.latitude + ", province=" + this.province + ", hasMoreBranches=" +
                this.hasMoreBranches + ", inactive=" + this.inactive + ", paymentMethods=" +
                this.paymentMethods + ", paymentMethodsList=" + this.paymentMethodsList +
                ", stripeTestPubishableKey=" + this.stripeTestPubishableKey + ", stripeTestSecretKey=" +
                this.stripeTestSecretKey + ", stripeLivePubishableKey=" + this.stripeLivePubishableKey + ", stripeLiveSecretKey=" +
                this.stripeLiveSecretKey + ", stripeUserId=" + this.stripeUserId + ", isModeLive=" +
                this.isModeLive + ", isDefaultBranch=" + this.isDefaultBranch + ", branchHead=" +
                this.branchHead + ")"
    }

    /*parcelable Implementation*/
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the fields in declaration order, and createFromParcel must read them in this same
        // order, since a Parcel holds only position-ordered values. A nullable Int is written as a
        // flag and then the value: id = 7 becomes 1, 7, and a null id becomes a single 0.
        parcel.run {
            // Inside run, this is the unboxed id, so writeInt(this) writes the number itself.
            id?.run {
                writeInt(1)
                writeInt(this)
            } ?: writeInt(0)
            writeString(name)
            writeString(email)
            writeString(address)
            writeString(zipcode)
            writeString(website)
            writeString(phone)
            writeString(phoneCountryCode)
            writeString(alternatePhoneCountryCode)
            writeString(alternatePhone)
            writeString(branchCode)
            writeString(taxNo)
            writeString(registrationNo)
            writeString(country)
            // A present state is written as 1 followed by State's own fields inline, with no class
            // name. The reader must therefore call State.createFromParcel directly at this
            // position.
            state?.run {
                writeInt(1)
                this.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(street1)
            writeString(suiteNo)
            writeString(street2)
            writeString(city)
            // BigDecimal is written through Java serialization. readSerializable later returns it
            // as a plain object, which is why the reader casts it.
            writeSerializable(longitude)
            writeSerializable(latitude)
            writeString(province)
            // A nullable Boolean takes a flag and then 1 or 0: true becomes 1, 1; false becomes 1,
            // 0; null becomes a single 0. inactive, isModeLive and isDefaultBranch use the same
            // pattern.
            hasMoreBranches?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            inactive?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            writeString(paymentMethods)
            writeString(paymentMethodsList)
            writeString(stripeTestPubishableKey)
            writeString(stripeTestSecretKey)
            writeString(stripeLivePubishableKey)
            writeString(stripeLiveSecretKey)
            writeString(stripeUserId)
            isModeLive?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            isDefaultBranch?.run {
                writeInt(1)
                writeInt(if (this) 1 else 0)
            } ?: writeInt(0)
            // A present branchHead follows the same flag-then-inline pattern as state and is read
            // back by BranchHead.createFromParcel.
            branchHead?.run {
                writeInt(1)
                this.writeToParcel(parcel, flags)
            } ?: writeInt(0)
        }
    }


    // Android finds a Parcelable's creator through a static field named CREATOR. Naming the
    // companion object CREATOR provides that field for Branch.
    companion object CREATOR : Parcelable.Creator<Branch> {
        override fun createFromParcel(parcel: Parcel): Branch {
            // Starts from an all-null Branch and assigns each field in write order. The final this
            // returns the filled object from run.
            return Branch().run {
                // The second readInt runs only when the flag is non-zero. For example, reading 1,
                // 7 gives id 7, while reading 0 gives null and leaves the next read to start at
                // name.
                id = if (parcel.readInt() == 0) null else parcel.readInt()
                name = parcel.readString()
                email = parcel.readString()
                address = parcel.readString()
                zipcode = parcel.readString()
                website = parcel.readString()
                phone = parcel.readString()
                phoneCountryCode = parcel.readString()
                alternatePhoneCountryCode = parcel.readString()
                alternatePhone = parcel.readString()
                branchCode = parcel.readString()
                taxNo = parcel.readString()
                registrationNo = parcel.readString()
                country = parcel.readString()
                // Mirrors the write flag: 0 means no nested state, and otherwise State reads its
                // inline fields from the current position.
                state = if (parcel.readInt() == 0) null else State.createFromParcel(parcel)
                street1 = parcel.readString()
                suiteNo = parcel.readString()
                street2 = parcel.readString()
                city = parcel.readString()
                // The nullable cast lets a missing coordinate come back as null instead of failing
                // the cast.
                longitude = parcel.readSerializable() as BigDecimal?
                latitude = parcel.readSerializable() as BigDecimal?
                province = parcel.readString()
                // Reading 1, 0 gives false, reading 1, 1 gives true, and reading 0 gives null,
                // matching the three cases written for hasMoreBranches.
                hasMoreBranches = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                inactive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                paymentMethods = parcel.readString()
                paymentMethodsList = parcel.readString()
                stripeTestPubishableKey = parcel.readString()
                stripeTestSecretKey = parcel.readString()
                stripeLivePubishableKey = parcel.readString()
                stripeLiveSecretKey = parcel.readString()
                stripeUserId = parcel.readString()
                isModeLive = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                isDefaultBranch = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                // The last read matches the last write, so after this step the parcel position
                // sits past the whole Branch.
                branchHead = if (parcel.readInt() == 0) null else BranchHead.createFromParcel(parcel)
                this
            }
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<Branch?> {
            return arrayOfNulls(size)
        }

    }

}
