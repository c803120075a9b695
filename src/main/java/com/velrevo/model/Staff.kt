/*
 * Carries a staff member's profile, branch, pay type, expertise, authorities, job counts and
 * rating under the server's JSON names. roleType is the only non-null field and defaults to an
 * empty string, so a record without role_type reads as "" rather than null. The nested lists hold
 * String identity proofs, Authority entries and StaffCategory entries. dob is a Long, noOfExp a
 * Double and rating a Float. Parcelling writes the whole record, nested lists included, as one
 * Gson JSON string.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A field staff member or staff admin as the server returns it (staff screens, sync, staff
 * dashboard); stored locally as StaffBean or AdminStaffBean.
 */
data class Staff(
    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("user_id") var userId: Int? = null,
    @JvmField @SerializedName("name") var name: String? = null,
    @JvmField @SerializedName("role_type") var roleType: String = "",
    @JvmField @SerializedName("dob") var dob: Long? = null,
    @JvmField @SerializedName("branch_id") var branchId: Int? = null,
    @JvmField @SerializedName("branch_code") var branchCode: String? = null,
    @JvmField @SerializedName("email") var email: String? = null,
    @JvmField @SerializedName("phone") var phone: String? = null,
    @JvmField @SerializedName("phone_country_code") var phoneCountryCode: String? = null,
    @JvmField @SerializedName("gender") var gender: String? = null,
    @JvmField @SerializedName("zipcode") var zipcode: String? = null,
    @JvmField @SerializedName("profile_url") var profileUrl: String? = null,
    @JvmField @SerializedName("address") var address: String? = null,
    @JvmField @SerializedName("city") var city: String? = null,
    @JvmField @SerializedName("province") var province: String? = null,
    @JvmField @SerializedName("country") var country: String? = null,
    @JvmField @SerializedName("no_of_exp") var noOfExp: Double? = null,
    @JvmField @SerializedName("salary_type") var salaryType: String? = null,
    @JvmField @SerializedName("identity_proofs") var identityProofs: List<String>? = null,
    @JvmField @SerializedName("authorities") var authorities: List<Authority>? = null,
    @JvmField @SerializedName("expertise") var expertise: List<StaffCategory>? = null,
    @JvmField @SerializedName("completed_jobs") var completedJobs: Int? = null,
    @JvmField @SerializedName("todays_job") var todaysJob: Int? = null,
    @JvmField @SerializedName("pending_jobs") var pendingJobs: Int? = null,
    @JvmField @SerializedName("rating") var rating: Float? = null,
    @JvmField @SerializedName("in_active") var inActive: Boolean? = null,
    @JvmField @SerializedName("color_code") var colorCode: String? = null
) : Parcelable {

    // roleType is always in the JSON since it is non-null, while null fields are left out.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Reads the JSON back into a new Staff whose nested lists are new objects too.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Staff> = jsonParcelCreator()
    }
}
