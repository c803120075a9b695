/*
 * Holds one user or organization profile, filled from JSON by Gson through the SerializedName
 * keys, and lets it be passed between Android components as a Parcelable. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in exactly that order,
 * so both must be changed together. Adding, removing or reordering a field on one side alone
 * shifts every later read. Nested State, UserProfileResponseAuthorities, StaffCategory and
 * BranchHead values are written by their own writeToParcel and rebuilt through their CREATOR
 * objects inside the same stream.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every property defaults to null, so an all-null profile can be built without arguments, and the
 * JvmField properties are reached from Java as plain fields rather than through getters and
 * setters.
 */
data class UserProfileResponse(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") @JvmField var name: String? = null,
    @SerializedName("origanization_profile_url") var origanizationProfileUrl: String? = null,
    @JvmField @SerializedName("organization_logo") var organizationLogo: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("zipcode") var zipcode: String? = null,
    @SerializedName("website") var website: String? = null,
    @SerializedName("phone") @JvmField var phone: String? = null,
    @SerializedName("tax_no") var taxNo: String? = null,
    @SerializedName("suite_no") var suiteNo: String? = null,
    @SerializedName("street1") var street1: String? = null,
    @SerializedName("street2") var street2: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("country") var country: String? = null,
    @SerializedName("longitude") var longitude: BigDecimal? = null,
    @SerializedName("latitude") var latitude: BigDecimal? = null,
    @SerializedName("province") var province: String? = null,
    @SerializedName("registration_no") var registrationNo: String? = null,
    @SerializedName("alternate_phone") var alternatePhone: String? = null,
    @SerializedName("phone_country_code") @JvmField var phoneCountryCode: String? = null,
    @SerializedName("alternate_phone_country_code") var alternatePhoneCountryCode: String? = null,
    @SerializedName("state") var state: State? = null,
    @SerializedName("profile_url") var profileUrl: String? = null,
    @JvmField @SerializedName("authorities") var authorities: UserProfileResponseAuthorities? = null,
    @SerializedName("expertises") var expertises: List<StaffCategory>? = null,
    @JvmField @SerializedName("has_more_branches") var hasMoreBranches: Boolean? = null,
    @SerializedName("branch_head") @JvmField var branchHead: BranchHead? = null,
    @SerializedName("category_ids") var categoryIds: String? = null
) : Parcelable {
    // Nullable values are stored as a presence flag (0 or 1) followed by the value.
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readSerializable() as BigDecimal?,
        parcel.readSerializable() as BigDecimal?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else State.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UserProfileResponseAuthorities.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The list is encoded as the presence flag, then its size, then each StaffCategory in
            // order; for example two expertises become 1, 2 followed by both items, and the list
            // is presized to that count.
            val size = parcel.readInt()
            ArrayList<StaffCategory>(size).apply {
                repeat(size) { add(StaffCategory.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else BranchHead.CREATOR.createFromParcel(parcel),
        parcel.readString()
    ) {
    }

    // Null handling differs by type: writeString and writeSerializable accept null themselves, so
    // those fields carry no flag, while Int, Boolean, nested objects and the list each get a 0 or
    // 1 flag first.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // inside the else branch.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(origanizationProfileUrl)
        parcel.writeString(organizationLogo)
        parcel.writeString(email)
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
        // The coordinates go through Java serialization, which the constructor reads back with
        // readSerializable and casts to BigDecimal.
        parcel.writeSerializable(longitude)
        parcel.writeSerializable(latitude)
        parcel.writeString(province)
        parcel.writeString(registrationNo)
        parcel.writeString(alternatePhone)
        parcel.writeString(phoneCountryCode)
        parcel.writeString(alternatePhoneCountryCode)
        val state = this.state
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes inline with no length prefix, so State.CREATOR must read
            // exactly what this call writes or every later field is misread.
            state.writeToParcel(parcel, flags)
        }
        parcel.writeString(profileUrl)
        val authorities = this.authorities
        if (authorities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorities.writeToParcel(parcel, flags)
        }
        val expertises = this.expertises
        if (expertises == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size before the items is what lets the reader know how many to consume;
            // an empty list writes 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(expertises.size)
            for (expertise in expertises) {
                expertise.writeToParcel(parcel, flags)
            }
        }
        val hasMoreBranches = this.hasMoreBranches
        if (hasMoreBranches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes two ints: null writes 0, true writes 1, 1 and false writes 1, 0.
            parcel.writeInt(if (hasMoreBranches) 1 else 0)
        }
        val branchHead = this.branchHead
        if (branchHead == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            branchHead.writeToParcel(parcel, flags)
        }
        parcel.writeString(categoryIds)
    }

    // Returning 0 declares that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the platform looks for it
         * when rebuilding a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileResponse> = object : Parcelable.Creator<UserProfileResponse> {
            override fun createFromParcel(parcel: Parcel): UserProfileResponse {
                return UserProfileResponse(parcel)
            }

            // The array starts filled with nulls; the platform fills its slots afterwards.
            override fun newArray(size: Int): Array<UserProfileResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
