/*
 * Builds the JSON body for the profile update call: a screen creates one, sets the fields it edits
 * and hands it to Gson. Several Kotlin names differ from their wire keys: apartment is suite_no,
 * street and locality are street1 and street2, state is province, profileImage is profile_url,
 * companyLogo is organization_logo and currency is currency_code. Only the @SerializedName key
 * reaches the server, so renaming a property leaves the request unchanged. Latitude and longitude
 * are BigDecimal, which keeps the decimal digits as given instead of rounding them through a
 * double.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The body of the profile update: only the fields a screen sets are sent (Gson leaves out nulls),
 * so each call changes just those.
 */
data class UpdateProfileForAllUser(
    @JvmField @SerializedName("name") var name: String? = null,
    @JvmField @SerializedName("first_name") var firstName: String? = null,
    @JvmField @SerializedName("last_name") var lastName: String? = null,
    @JvmField @SerializedName("email") var email: String? = null,
    @JvmField @SerializedName("password") var password: String? = null,
    @JvmField @SerializedName("phone") var phone: String? = null,
    @JvmField @SerializedName("alternate_phone") var alternatePhone: String? = null,
    @JvmField @SerializedName("alternate_phone_country_code") var alternateCountryCode: String? = null,
    @JvmField @SerializedName("website") var website: String? = null,
    @JvmField @SerializedName("profile_url") var profileImage: String? = null,
    @JvmField @SerializedName("organization_logo") var companyLogo: String? = null,
    @JvmField @SerializedName("address") var address: String? = null,
    @JvmField @SerializedName("formatted_address") var formattedAddress: String? = null,
    @JvmField @SerializedName("organization_name") var organizationName: String? = null,
    @JvmField @SerializedName("suite_no") var apartment: String? = null,
    @JvmField @SerializedName("street1") var street: String? = null,
    @JvmField @SerializedName("street2") var locality: String? = null,
    @JvmField @SerializedName("city") var city: String? = null,
    @JvmField @SerializedName("province") var state: String? = null,
    @JvmField @SerializedName("country") var country: String? = null,
    @JvmField @SerializedName("zipcode") var zipCode: String? = null,
    @JvmField @SerializedName("latitude") var latitude: java.math.BigDecimal? = null,
    @JvmField @SerializedName("longitude") var longitude: java.math.BigDecimal? = null,
    @JvmField @SerializedName("user_id") var userId: Int? = null,
    @JvmField @SerializedName("branch_id") var branchId: Int? = null,
    @JvmField @SerializedName("ready_to_go") var readyToGo: Boolean? = null,
    @JvmField @SerializedName("currency_code") var currency: String? = null,
    @JvmField @SerializedName("language_code") var languageCode: String? = null,
    @JvmField @SerializedName("payment_methods") var paymentMethods: String? = null,
    @JvmField @SerializedName("job_step_enabled") var jobStepEnabled: Boolean? = null,
    @JvmField @SerializedName("job_step_setting") var jobStepSetting: Boolean? = null
) : Parcelable {
    // These two are declared in the body, not the constructor, so they stay out of the data
    // class's equals, hashCode, toString and copy. A copy() starts them at null, though Gson still
    // reads and writes them as fields.
    @JvmField @SerializedName("date_format") var dateFormat: String? = null
    @JvmField @SerializedName("time_format") var timeFormat: String? = null

    // Parcelled through writeJson and read back by the jsonParcelCreator CREATOR below, so the two
    // must stay paired.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateProfileForAllUser> = jsonParcelCreator()
    }
}
