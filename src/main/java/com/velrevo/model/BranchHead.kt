/*
 * Holds a JSON-bound record of an id, user id, name, gender, contact details, address parts, a
 * nested Country and State, and a profile image URL, and parcels it for Android. writeToParcel and
 * createFromParcel share one field order. Nullable Ints and nested objects use the same presence
 * flag of 1 or 0. createFromParcel passes the values positionally into the constructor, so the
 * constructor's parameter order is also part of that contract. equals and hashCode cover the same
 * 18 fields in the same order.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * createFromParcel passes its reads to this constructor by position, so reordering these
 * parameters breaks unparcelling even if writeToParcel is left untouched. The fields marked
 * JvmField appear to Java code as public fields with no accessors.
 */
data class BranchHead(

    @SerializedName("id")
    @JvmField var id: Int? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("name")
    @JvmField var name: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("phone_country_code")
    @JvmField var phoneCountryCode: String? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("address")
    @JvmField var address: String? = null,

    @SerializedName("street1")
    var street1: String? = null,

    @SerializedName("street2")
    var street2: String? = null,

    @SerializedName("city")
    var city: String? = null,

    @SerializedName("province")
    var province: String? = null,

    @SerializedName("zipcode")
    var zipcode: String? = null,

    @SerializedName("website")
    var website: String? = null,

    @SerializedName("phone")
    @JvmField var phone: String? = null,

    @SerializedName("alternate_phone")
    var alternatePhone: String? = null,

    @SerializedName("country")
    var country: Country? = null,

    @SerializedName("state")
    var state: State? = null,

    @SerializedName("profile_image_url")
    var profileImageUrl: String? = null
) : Parcelable {

    /**
     * Returns 0, so no special contents such as file descriptors are reported.
     */
    override fun describeContents() = 0


    /**
     * Compares all 18 fields with null-aware ==, so country and state are compared through their
     * own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also rejects null, since null is not a BranchHead.
        if (other !is BranchHead) return false

        if (id != other.id) return false
        if (userId != other.userId) return false
        if (name != other.name) return false
        if (gender != other.gender) return false
        if (phoneCountryCode != other.phoneCountryCode) return false
        if (email != other.email) return false
        if (address != other.address) return false
        if (street1 != other.street1) return false
        if (street2 != other.street2) return false
        if (city != other.city) return false
        if (province != other.province) return false
        if (zipcode != other.zipcode) return false
        if (website != other.website) return false
        if (phone != other.phone) return false
        if (alternatePhone != other.alternatePhone) return false
        if (country != other.country) return false
        if (state != other.state) return false
        if (profileImageUrl != other.profileImageUrl) return false

        // Reached only when every field matched.
        return true
    }

    /**
     * Uses the same 31-multiplier fold as Branch over the same fields as equals, with null adding
     * 0, so equal heads hash alike. For example, id = 3 with a null userId gives 3, then 31 * 3 +
     * 0 = 93.
     */
    override fun hashCode(): Int {
        var godResult = id?.hashCode() ?: 0
        godResult = 31 * godResult + (userId?.hashCode() ?: 0)
        godResult = 31 * godResult + (name?.hashCode() ?: 0)
        godResult = 31 * godResult + (gender?.hashCode() ?: 0)
        godResult = 31 * godResult + (phoneCountryCode?.hashCode() ?: 0)
        godResult = 31 * godResult + (email?.hashCode() ?: 0)
        godResult = 31 * godResult + (address?.hashCode() ?: 0)
        godResult = 31 * godResult + (street1?.hashCode() ?: 0)
        godResult = 31 * godResult + (street2?.hashCode() ?: 0)
        godResult = 31 * godResult + (city?.hashCode() ?: 0)
        godResult = 31 * godResult + (province?.hashCode() ?: 0)
        godResult = 31 * godResult + (zipcode?.hashCode() ?: 0)
        godResult = 31 * godResult + (website?.hashCode() ?: 0)
        godResult = 31 * godResult + (phone?.hashCode() ?: 0)
        godResult = 31 * godResult + (alternatePhone?.hashCode() ?: 0)
        godResult = 31 * godResult + (country?.hashCode() ?: 0)
        godResult = 31 * godResult + (state?.hashCode() ?: 0)
        godResult = 31 * godResult + (profileImageUrl?.hashCode() ?: 0)
        return godResult
    }

    /**
     * Lists every field in declaration order, and null values print as "null".
     */
    override fun toString(): String {
        val headId = this.id
        return "BranchHead(id=" + headId + ", userId=" + this.userId + ", name=" + this.name +
                ", gender=" + this.gender + ", phoneCountryCode=" + this.phoneCountryCode + ", email=" + this.email +
                ", address=" + this.address + ", street1=" + this.street1 + ", street2=" + this.street2 +
                ", city=" + this.city + ", province=" + this.province + ", zipcode=" + this.zipcode +
                ", website=" + this.website + ", phone=" + this.phone + ", alternatePhone=" + this.alternatePhone +
                ", country=" + this.country + ", state=" + this.state + ", profileImageUrl=" + this.profileImageUrl + ")"
    }


    /*parcelable methods*/

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write order must match both createFromParcel's read order and the constructor's
        // parameter order. Nullable Ints are written as flag then value, so userId = 5 becomes 1,
        // 5 and a null userId becomes 0.
        parcel.run {
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            userId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)
            writeString(name)
            writeString(gender)
            writeString(phoneCountryCode)
            writeString(email)
            writeString(address)
            writeString(street1)
            writeString(street2)
            writeString(city)
            writeString(province)
            writeString(zipcode)
            writeString(website)
            writeString(phone)
            writeString(alternatePhone)
            // A present country is written as 1 and then its fields inline, and is read back
            // through Country.CREATOR at this same position.
            country?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            // state uses the same flag-then-inline pattern and is rebuilt by
            // State.createFromParcel.
            state?.let {
                writeInt(1)
                it.writeToParcel(parcel, flags)
            } ?: writeInt(0)
            writeString(profileImageUrl)
        }
    }


    /**
     * The companion named CREATOR supplies the static creator field that Android looks up for a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<BranchHead> {
        override fun createFromParcel(parcel: Parcel): BranchHead {
            // Kotlin evaluates these arguments left to right, so each read consumes the parcel in
            // write order. The value read for a flag only decides whether the following readInt or
            // nested creator runs: a 0 flag for id yields null, and the next readInt is userId's
            // flag.
            return BranchHead(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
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
                if (parcel.readInt() == 0) null else Country.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else State.createFromParcel(parcel),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size in which every slot is null.
         */
        override fun newArray(size: Int): Array<BranchHead?> {
            return arrayOfNulls(size)
        }
    }

}
