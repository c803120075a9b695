/*
 * Groups the settings endpoints: app version checks, subscription receipts and plans, customer,
 * job and team display settings, invoice due days, and version records. Each method only declares
 * a request; Retrofit builds the implementation, and nothing reaches the network until the
 * returned Call is executed or enqueued. The version check, extension, PDF report, plan listing,
 * test-mode switch and every versions route declare no Authorization header. The rest take a
 * nullable one that is omitted when null. The update calls send each setting as its own multipart
 * part.
 */
package com.velrevo.api

import com.velrevo.model.CustomerSettingResponse
import com.velrevo.model.InvoiceSettingResponse
import com.velrevo.model.PlansResponse
import com.velrevo.model.SetupDetailsResponse
import com.velrevo.model.SuccessModel
import com.velrevo.model.TeamSettingResponse
import com.velrevo.model.UserResponse
import com.velrevo.model.VersionCheckResponse

import java.math.BigDecimal

import retrofit2.Call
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

/**
 * In the three update-setting methods every parameter, the setting id included, is nullable, and
 * Retrofit drops null parts. So settingsUpdateTeamSettingPut(token, 3, true, null, null, null)
 * sends only team_setting_id and photo, and a call with all of them null has no parts and cannot
 * be built. A BigDecimal query value such as versionCode is sent through its toString: new
 * BigDecimal("12") gives version_code=12, but a value with a positive exponent, such as 1E+2, is
 * sent as 1E+2. settingsUpdateSubscriptionPlanGet puts its token, JSON and receipt values into the
 * URL-encoded query string.
 */
interface SettingsApi {

    /**
     * base 64 receipt
     *
     * @param base64Receipt Base64 receipt
     * @return [UserResponse]
     */
    @Multipart
    @POST("settings/base64_receipt")
    fun settingsBase64ReceiptPost(@Header("Authorization") authorization: String?, @Part("base64_receipt") base64Receipt: String?): Call<UserResponse>

    /**
     * Check app version
     *
     * @return [VersionCheckResponse]
     */
    @GET("settings/check_version")
    fun settingsCheckVersionGet(@Query("version") version: String?, @Query("version_code") versionCode: BigDecimal?, @Query("platform_code") platformCode: Int?, @Query("is_first_call") isFirstCall: Boolean?, @Query("device_id") deviceId: String?, @Query("device_version") deviceVersion: String?, @Query("device_name") deviceName: String?, @Query("user_id") userId: Int?): Call<VersionCheckResponse>

    /**
     * Extend user subscription
     */
    @Multipart
    @PUT("settings/extend_user_subscription")
    fun settingsExtendUserSubscriptionPut(@Part("email") email: String?, @Part("timestamp") timestamp: String?): Call<SuccessModel>

    /**
     * Fetch invoice due days
     *
     * @return [InvoiceSettingResponse]
     */
    @GET("settings/fetch_invoice_due_days")
    fun settingsFetchInvoiceDueDaysGet(@Header("Authorization") authorization: String?): Call<InvoiceSettingResponse>

    /**
     * Generate pdf report
     */
    @GET("settings/generate_report_pdf")
    fun settingsGenerateReportPdfGet(): Call<SuccessModel>

    /**
     * customer setting
     *
     * @return [CustomerSettingResponse]
     */
    @GET("settings/get_customer_setting")
    fun settingsGetCustomerSettingGet(@Header("Authorization") authorization: String?): Call<CustomerSettingResponse>

    /**
     * get setup details
     *
     * @return [SetupDetailsResponse]
     */
    @GET("settings/get_setup_details")
    fun settingsGetSetupDetailsGet(@Header("Authorization") authorization: String?): Call<SetupDetailsResponse>

    /**
     * Get list of Subcription plans
     */
    @GET("settings/get_subcription_plans")
    fun settingsGetSubcriptionPlansGet(@Header("Authorization") authorization: String?): Call<SuccessModel>

    /**
     * Get All Plans
     *
     * @param platformCode platform code
     * @param status plan status
     * @return [PlansResponse]
     */
    @GET("plans")
    fun plansGet(@Query("platform_code") platformCode: Int?, @Query("status") status: String?): Call<PlansResponse>

    /**
     * Test mode trigger
     *
     * @param email User Email
     * @param type User Type isTest
     */
    @Multipart
    @PATCH("settings/test_mode_trigger")
    fun settingsTestModeTriggerPatch(@Part("email") email: String?, @Part("type") type: Boolean?): Call<SuccessModel>

    /**
     * customer setting
     *
     * @return [CustomerSettingResponse]
     */
    @Multipart
    @PUT("settings/update_customer_setting")
    fun settingsUpdateCustomerSettingPut(@Header("Authorization") authorization: String?, @Part("customer_setting_id") customerSettingId: Int?, @Part("phone_number") phoneNumber: Boolean?, @Part("alternate_phone_number") alternatePhoneNumber: Boolean?, @Part("email") email: Boolean?, @Part("website") website: Boolean?, @Part("job_remainder") jobRemainder: Boolean?, @Part("tax_no") taxNo: Boolean?, @Part("suite_no") suiteNo: Boolean?, @Part("street2") street2: Boolean?, @Part("city") city: Boolean?, @Part("province") province: Boolean?, @Part("zipcode") zipcode: Boolean?): Call<CustomerSettingResponse>

    /**
     * update job setting
     *
     * @return [CustomerSettingResponse]
     */
    @Multipart
    @PUT("settings/update_job_setting")
    fun settingsUpdateJobSettingPut(@Header("Authorization") authorization: String?, @Part("job_setting_id") jobSettingId: Int?, @Part("repeat_at") repeatAt: Int?, @Part("line_item") lineItem: BigDecimal?, @Part("line_item_optional") lineItemOptional: Boolean?, @Part("is_line_item_price_zero") isLineItemPriceZero: Boolean?, @Part("priority") priority: String?, @Part("is_note_required") isNoteRequired: Boolean?, @Part("invoice_due_days") invoiceDueDays: Int?, @Part("property_notes_enabled") propertyNotesEnabled: Boolean?, @Part("exempt_tax_enabled") exemptTaxEnabled: Boolean?, @Part("allow_invoice_generate") allowInvoiceGenerate: Boolean?, @Part("notify_customer") notifyCustomer: Boolean?, @Part("allow_invoice_generate_staff") allowInvoiceGenerateStaff: Boolean?, @Part("job_duration_mins") jobDurationMins: Int?, @Part("job_type") jobType: Int?, @Part("schedule_now_selected") scheduleNowSelected: Boolean?, @Part("edit_visit") editVisit: Boolean?, @Part("show_prices") showPrices: Boolean?, @Part("allow_edit_job_staff") allowEditJobStaff: Boolean?): Call<CustomerSettingResponse>

    /**
     * Update subscription plan
     *
     * @param purchaseToken Purchase Token
     * @return [UserResponse]
     */
    @GET("settings/update_subscription_plan")
    fun settingsUpdateSubscriptionPlanGet(@Header("Authorization") authorization: String?, @Query("purchase_sku") purchaseSku: String?, @Query("purchase_token") purchaseToken: String?, @Query("original_json") originalJson: String?, @Query("base64_receipt") base64Receipt: String?): Call<UserResponse>

    /**
     * update team team_setting
     *
     * @return [TeamSettingResponse]
     */
    @Multipart
    @PUT("settings/update_team_setting")
    fun settingsUpdateTeamSettingPut(@Header("Authorization") authorization: String?, @Part("team_setting_id") teamSettingId: Int?, @Part("photo") photo: Boolean?, @Part("id_proof") idProof: Boolean?, @Part("address") address: Boolean?, @Part("expertise") expertise: Boolean?): Call<TeamSettingResponse>

    /**
     * Lists version records and reads the result as a SuccessModel. Like every route under
     * versions/ in this interface, it takes no Authorization parameter. Its relative URL keeps the
     * trailing slash, as versionsPost does, so both differ from the versions/{id} routes.
     * versionsPost and versionsIdPut send the same six optional parts, and a null one is left out.
     */
    @GET("versions/")
    fun versionsGet(): Call<SuccessModel>

    /**
     * Create Version
     */
    @Multipart
    @POST("versions/")
    fun versionsPost(@Part("version") version: BigDecimal?, @Part("version_name") versionName: String?, @Part("is_critical") isCritical: Boolean?, @Part("description") description: String?, @Part("platform_code") platformCode: Int?, @Part("version_code") versionCode: BigDecimal?): Call<SuccessModel>

    /**
     * Delete Version
     *
     * @param id Version id
     */
    @DELETE("versions/{id}")
    fun versionsIdDelete(@Path(value = "id") id: Int): Call<SuccessModel>

    @GET("versions/{id}")
    fun versionsIdGet(@Path(value = "id") id: Int): Call<SuccessModel>

    /**
     * Update Version
     *
     * @param id Id of version
     * @param version Device version
     */
    @Multipart
    @PUT("versions/{id}")
    fun versionsIdPut(@Path("id") id: Int, @Part("version") version: BigDecimal?, @Part("version_name") versionName: String?, @Part("is_critical") isCritical: Boolean?, @Part("description") description: String?, @Part("platform_code") platformCode: Int?, @Part("version_code") versionCode: BigDecimal?): Call<SuccessModel>

}
