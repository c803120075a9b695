/*
 * Declares the Retrofit endpoints for accounts and users: registration, sign-in, social login,
 * sign-out, password reset and change, profile reads and updates, team and access queries, role
 * assignment, verification and OTP resend. Of the 22 methods, 18 take the Authorization header
 * value from the caller. registrationsSocialLoginPut, usersPasswordPost, usersPost and
 * usersSignInPost take none, so they can be called before any token exists. Nothing is sent until
 * the returned Call is executed or enqueued.
 */
package com.velrevo.api

import com.velrevo.model.BranchResponse
import com.velrevo.model.CustomerStaffResponse
import com.velrevo.model.LocalUserDataResponse
import com.velrevo.model.SuccessModel
import com.velrevo.model.UpdateProfileForAllUser
import com.velrevo.model.UserResponse
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UsersManagementApi {
    /**
     * All parameters go in the query string of a POST that has no body, and a null value is left
     * out of the URL.
     */
    @POST("get_stripe_token")
    fun getStripeTokenPost(@Header("Authorization") authorization: String, @Query("stripe_auth_code") stripeAuthCode: kotlin.String?, @Query("branch_id") branchId: kotlin.Int?, @Query("payment_methods") paymentMethods: kotlin.String?): Call<UserResponse>

    /**
     * device_type is the only non-null part, so it is always sent; the remaining parts are dropped
     * when null. The BigDecimal version_code is converted by the configured request-body
     * converter, like the other values that are not RequestBody.
     */
    @Multipart
    @PUT("registrations/social_login")
    fun registrationsSocialLoginPut(@Part("device_type") deviceType: kotlin.Int, @Part("language_code") languageCode: kotlin.String?, @Part("currency_code") currencyCode: kotlin.String?, @Part("access_code") accessCode: kotlin.String?, @Part("provider") provider: kotlin.String?, @Part("first_name") firstName: kotlin.String?, @Part("last_name") lastName: kotlin.String?, @Part("email") email: kotlin.String?, @Part("version") version: kotlin.String?, @Part("website") website: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?, @Part("is_unlimited_activated") isUnlimitedActivated: kotlin.Boolean?, @Part("version_code") versionCode: BigDecimal?, @Part("version_name") versionName: kotlin.String?, @Part("is_guest_user_convert") isGuestUserConvert: kotlin.Boolean?, @Part("device_token") deviceToken: kotlin.String?, @Part("device_id") deviceId: kotlin.String?, @Part("auth_token") authToken: kotlin.String?): Call<UserResponse>

    @Multipart
    @PATCH("users/active_inactive_user")
    fun usersActiveInactiveUserPatch(@Header("Authorization") authorization: String, @Part("requested_type") requestedType: kotlin.String?, @Part("branch_id") branchId: kotlin.Int?): Call<BranchResponse>

    /**
     * Both ids are required. Call<Void> discards any response body, so callers can only inspect
     * the status code and headers.
     */
    @Multipart
    @POST("users/assign_role")
    fun usersAssignRolePost(@Header("Authorization") authorization: String, @Part("user_id") userId: kotlin.Int, @Part("role_id") roleId: kotlin.Int): Call<Void>

    /**
     * Every part is nullable and null parts are omitted. At least one must be set, because OkHttp
     * refuses to build a multipart body with no parts, and the request then fails when it is
     * created.
     */
    @Multipart
    @PUT("users/general_data")
    fun usersGeneralDataPut(@Header("Authorization") authorization: String, @Part("device_token") deviceToken: kotlin.String?, @Part("language_code") languageCode: kotlin.String?, @Part("version") version: kotlin.String?, @Part("os_version") osVersion: kotlin.String?, @Part("version_code") versionCode: BigDecimal?, @Part("version_name") versionName: kotlin.String?): Call<UserResponse>

    /**
     * branch_id is a String here but an Int in getStripeTokenPost and
     * usersActiveInactiveUserPatch. A null value leaves the query parameter out.
     */
    @GET("users/get_team_members")
    fun usersGetTeamMembersGet(@Header("Authorization") authorization: String, @Query("branch_id") branchId: kotlin.String?): Call<SuccessModel>

    @GET("users/get_user_access")
    fun usersGetUserAccessGet(@Header("Authorization") authorization: String): Call<SuccessModel>

    /**
     * The id is substituted into the path, so id 42 requests users/42.
     */
    @DELETE("users/{id}")
    fun usersIdDelete(@Header("Authorization") authorization: String, @Path("id") id: kotlin.Int): Call<SuccessModel>

    @GET("users/local_user_data")
    fun usersLocalUserDataGet(@Header("Authorization") authorization: String): Call<LocalUserDataResponse>

    /**
     * Takes no Authorization header and sends only the email part. A null email leaves the body
     * with no parts, so the request cannot be built.
     */
    @Multipart
    @POST("users/password")
    fun usersPasswordPost(@Part("email") email: kotlin.String?): Call<SuccessModel>

    /**
     * The three password values are sent unchanged as separate parts. Nothing here compares
     * password with password_confirmation.
     */
    @Multipart
    @PUT("users/password")
    fun usersPasswordPut(@Header("Authorization") authorization: String, @Part("old_password") oldPassword: kotlin.String?, @Part("password") password: kotlin.String?, @Part("password_confirmation") passwordConfirmation: kotlin.String?): Call<SuccessModel>

    /**
     * Account creation, sent without an Authorization header. device_type is the only required
     * part, and every other field is dropped when null.
     */
    @Multipart
    @POST("users")
    fun usersPost(@Part("email") email: kotlin.String?, @Part("password") password: kotlin.String?, @Part("device_type") deviceType: kotlin.Int, @Part("password_confirmation") passwordConfirmation: kotlin.String?, @Part("language_code") languageCode: kotlin.String?, @Part("currency_code") currencyCode: kotlin.String?, @Part("name") name: kotlin.String?, @Part("first_name") firstName: kotlin.String?, @Part("last_name") lastName: kotlin.String?, @Part("version") version: kotlin.String?, @Part("version_code") versionCode: BigDecimal?, @Part("device_id") deviceId: kotlin.String?, @Part("website") website: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?, @Part("version_name") versionName: kotlin.String?, @Part("device_token") deviceToken: kotlin.String?, @Part("is_unlimited_activated") isUnlimitedActivated: kotlin.Boolean?): Call<UserResponse>

    /**
     * A POST with no parameters and no body, so the user is identified only by the Authorization
     * header.
     */
    @POST("users/resend_otp")
    fun usersResendOtpPost(@Header("Authorization") authorization: String): Call<SuccessModel>

    /**
     * status is a non-null Boolean, so the query always carries it, as either status=true or
     * status=false.
     */
    @GET("users/select_status")
    fun usersSelectStatusGet(@Header("Authorization") authorization: String, @Query("status") status: kotlin.Boolean): Call<LocalUserDataResponse>

    /**
     * Sign-in needs no Authorization header. email and password travel as multipart parts
     * alongside the device and version fields.
     */
    @Multipart
    @POST("users/sign_in")
    fun usersSignInPost(@Part("device_type") deviceType: kotlin.Int, @Part("email") email: kotlin.String?, @Part("password") password: kotlin.String?, @Part("device_token") deviceToken: kotlin.String?, @Part("version") version: kotlin.String?, @Part("device_id") deviceId: kotlin.String?, @Part("version_code") versionCode: BigDecimal?, @Part("version_name") versionName: kotlin.String?): Call<UserResponse>

    @DELETE("users/sign_out")
    fun usersSignOutDelete(@Header("Authorization") authorization: String): Call<SuccessModel>

    @Multipart
    @PUT("users/update_fc_setup")
    fun usersUpdateFcSetupPut(@Header("Authorization") authorization: String, @Part("business_size") businessSize: kotlin.String?, @Part("business_category") businessCategory: kotlin.String?, @Part("why_fieldcamp") whyFieldcamp: kotlin.String?, @Part("email") email: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?): Call<SuccessModel>

    @PUT("users/update_profile_all_users")
    fun usersUpdateProfileAllUsersPut(@Header("Authorization") authorization: String, @Body updateProfileForAllUsers: UpdateProfileForAllUser?): Call<UserResponse>

    /**
     * The largest form here. Only non-null parts are sent, so a caller that sets only name and
     * phone sends just those two parts.
     */
    @Multipart
    @PUT("users/update_profile")
    fun usersUpdateProfilePut(@Header("Authorization") authorization: String, @Part("language_code") languageCode: kotlin.String?, @Part("user_email") userEmail: kotlin.String?, @Part("role_type") roleType: kotlin.String?, @Part("name") name: kotlin.String?, @Part("first_name") firstName: kotlin.String?, @Part("last_name") lastName: kotlin.String?, @Part("company_name") companyName: kotlin.String?, @Part("email") email: kotlin.String?, @Part("individual_name") individualName: kotlin.String?, @Part("address") address: kotlin.String?, @Part("country_id") countryId: kotlin.Int?, @Part("state_id") stateId: kotlin.Int?, @Part("city_id") cityId: kotlin.Int?, @Part("street1") street1: kotlin.String?, @Part("street2") street2: kotlin.String?, @Part("suite_no") suiteNo: kotlin.String?, @Part("city") city: kotlin.String?, @Part("province") province: kotlin.String?, @Part("country") country: kotlin.String?, @Part("latitude") latitude: BigDecimal?, @Part("longitude") longitude: BigDecimal?, @Part("zipcode") zipcode: kotlin.String?, @Part("website") website: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("alternate_no") alternateNo: kotlin.String?, @Part("phone_country_code") phoneCountryCode: kotlin.String?, @Part("alternate_phone_country_code") alternatePhoneCountryCode: kotlin.String?, @Part("date_format") dateFormat: kotlin.String?, @Part("time_format") timeFormat: kotlin.String?, @Part("currency_code") currencyCode: kotlin.String?, @Part("is_tip_allowed") isTipAllowed: kotlin.Boolean?, @Part("is_security_enabled") isSecurityEnabled: kotlin.Boolean?, @Part("security_pin") securityPin: kotlin.Int?, @Part("payment_methods") paymentMethods: kotlin.String?, @Part("user_category_ids") userCategoryIds: kotlin.String?, @Part("profile_url") profileUrl: kotlin.String?, @Part("has_more_branches") hasMoreBranches: kotlin.Boolean?, @Part("is_unlimited_activated") isUnlimitedActivated: kotlin.Boolean?, @Part("tax_no") taxNo: kotlin.String?, @Part("registration_no") registrationNo: kotlin.String?): Call<UserResponse>

    /**
     * Returns CustomerStaffResponse rather than UserResponse. id here is a nullable part, not a
     * path segment.
     */
    @Multipart
    @PUT("users/user_email_update")
    fun usersUserEmailUpdatePut(@Header("Authorization") authorization: String, @Part("id") id: kotlin.Int?, @Part("email") email: kotlin.String?, @Part("type") type: kotlin.String?, @Part("phone_number") phoneNumber: kotlin.String?, @Part("alternate_email") alternateEmail: kotlin.String?): Call<CustomerStaffResponse>

    @GET("users/user_profile_get")
    fun usersUserProfileGetGet(@Header("Authorization") authorization: String): Call<UserResponse>

    /**
     * user_code is a non-null Int part, so a code must always be supplied.
     */
    @Multipart
    @POST("users/verify_user")
    fun usersVerifyUserPost(@Header("Authorization") authorization: String, @Part("user_code") userCode: kotlin.Int): Call<UserResponse>

}
