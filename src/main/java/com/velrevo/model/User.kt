/*
 * Holds the signed-in account exactly as Gson maps it from the server, one nullable field per JSON
 * key, so any key the server omits stays null. Nested objects reuse other models. Both profile and
 * user_profile map to UserProfileResponse, and both subscription_detail and subscription map to
 * SubscriptionDetail, so a reader may need to check both fields of each pair. Since every
 * constructor parameter has a default, the JVM class also gets a no-argument constructor. The four
 * Stripe key fields are declared in the class body. That keeps them out of the generated equals,
 * hashCode, toString, copy and componentN functions, while Gson and parcelling still carry them.
 */
package com.velrevo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The signed-in account as the server returns it (sign-in, sign-up, profile updates); kept as JSON
 * in the preferences under "login_user_response".
 */
data class User(
    @JvmField @SerializedName("id") var id: Int? = null,
    @JvmField @SerializedName("name") var name: String? = null,
    @JvmField @SerializedName("first_name") var firstName: String? = null,
    @JvmField @SerializedName("last_name") var lastName: String? = null,
    @JvmField @SerializedName("display_name") var displayName: String? = null,
    @JvmField @SerializedName("email") var email: String? = null,
    @JvmField @SerializedName("business_email") var businessEmail: String? = null,
    @JvmField @SerializedName("role") var role: String? = null,
    @JvmField @SerializedName("user_type") var userType: String? = null,
    @JvmField @SerializedName("account_type") var accountType: String? = null,
    @JvmField @SerializedName("business_type") var businessType: String? = null,
    @JvmField @SerializedName("authentication_token") var authenticationToken: String? = null,
    @JvmField @SerializedName("auth_token") var authToken: String? = null,
    @JvmField @SerializedName("branch_id") var branchId: Int? = null,
    @JvmField @SerializedName("has_more_branches") var hasMoreBranches: Boolean? = null,
    @JvmField @SerializedName("profile") var profile: UserProfileResponse? = null,
    @JvmField @SerializedName("user_profile") var userProfile: UserProfileResponse? = null,
    @JvmField @SerializedName("subscription_detail") var subscriptionDetail: SubscriptionDetail? = null,
    @JvmField @SerializedName("subscription") var subscription: SubscriptionDetail? = null,
    @JvmField @SerializedName("currency_code") var currencyCode: String? = null,
    @JvmField @SerializedName("payment_methods") var paymentMethods: String? = null,
    @JvmField @SerializedName("has_category_changes") var hasCategoryChanges: Boolean? = null,
    @JvmField @SerializedName("currency") var currency: String? = null,
    @JvmField @SerializedName("currency_id") var currencyId: String? = null,
    @JvmField @SerializedName("default_currency") var defaultCurrency: String? = null,
    @JvmField @SerializedName("date_format") var dateFormat: String? = null,
    @JvmField @SerializedName("time_format") var timeFormat: String? = null,
    @JvmField @SerializedName("time_format_code") var timeFormatCode: String? = null,
    @JvmField @SerializedName("time_format_flag") var timeFormatFlag: String? = null,
    @JvmField @SerializedName("time_zone") var timeZone: String? = null,
    @JvmField @SerializedName("change_password_hidden") var changePasswordHidden: Boolean? = null,
    @JvmField @SerializedName("language_code") var languageCode: String? = null,
    @JvmField @SerializedName("language") var language: String? = null,
    @JvmField @SerializedName("features") var features: String? = null,
    @JvmField @SerializedName("features_text") var featuresText: String? = null,
    @JvmField @SerializedName("industries") var industries: String? = null,
    @JvmField @SerializedName("industry_ids") var industryIds: String? = null,
    @JvmField @SerializedName("business_size") var businessSize: String? = null,
    @JvmField @SerializedName("job_step_setting") var jobStepSetting: Boolean? = null,
    @JvmField @SerializedName("is_fc_setup_pending") var fcSetupPending: Boolean? = null,
    @JvmField @SerializedName("enabled") var enabled: Boolean? = null,
    @JvmField @SerializedName("login_pin_enabled") var loginPinEnabled: Boolean? = null,
    @JvmField @SerializedName("pin") var pin: Int? = null,
    @JvmField @SerializedName("all_category_selected") var allCategorySelected: Boolean? = null,
    @JvmField @SerializedName("is_setup_pending") var isPendingSetup: Boolean? = null,
    @JvmField @SerializedName("is_test_user") var isTestUser: Boolean? = null,
    @JvmField @SerializedName("is_guest_user") var isGuestUser: Boolean? = null,
    @JvmField @SerializedName("is_verified") var isVerified: Boolean? = null,
    @JvmField @SerializedName("is_email_verified") var isEmailVerified: Boolean? = null,
    @JvmField @SerializedName("is_mobile_verified") var isMobileVerified: Boolean? = null,
    @JvmField @SerializedName("is_phone_verified") var isPhoneVerified: Boolean? = null,
    @JvmField @SerializedName("is_active") var isActive: Boolean? = null,
    @JvmField @SerializedName("avatar_url") var avatarUrl: String? = null,
    @JvmField @SerializedName("social_type") var socialType: String? = null,
    @JvmField @SerializedName("verification_pending") var verificationPending: Boolean? = null,
    @JvmField @SerializedName("verification_mandatory") var verificationMandatory: Boolean? = null,
    @JvmField @SerializedName("access_restricted") var accessRestricted: Boolean? = null,
    @JvmField @SerializedName("access_granted") var accessGranted: Boolean? = null,
    @JvmField @SerializedName("exit_on_cancel") var exitOnCancel: Boolean? = null,
    @JvmField @SerializedName("type") var type: String? = null
) : Parcelable {

    /** Stripe keys of an individual account (the same server fields a branch carries). */
    @JvmField @SerializedName("stripe_test_pubishable_key") var stripeTestPubishableKey: String? = null
    // Calling copy() on a User leaves this field and the other three Stripe fields at null,
    // because only constructor properties are copied. They have to be set again after a copy if
    // they are needed.
    @JvmField @SerializedName("stripe_test_secret_key") var stripeTestSecretKey: String? = null
    @JvmField @SerializedName("stripe_live_pubishable_key") var stripeLivePubishableKey: String? = null
    @JvmField @SerializedName("stripe_live_secret_key") var stripeLiveSecretKey: String? = null

    // Writing goes through writeJson and reading through jsonParcelCreator. Any change to the
    // parcel format has to be made in both, or a User passed as an Intent extra will not read
    // back.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeJson(this)

    // Zero, since nothing in the parcel is a file descriptor.
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = jsonParcelCreator()
    }
}
