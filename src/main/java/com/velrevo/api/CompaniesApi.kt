package com.velrevo.api

import com.velrevo.model.CategoryResponse
import com.velrevo.model.CompanyNotificationSettingUpdate
import com.velrevo.model.ServiceDetailResponse
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CompaniesApi {
    /**
     * Destroy category selected for user
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param categoryIds category ids (optional)
     * @return [SuccessModel]
     */
    @DELETE("categories/category_destroy")
    fun categoriesCategoryDestroyDelete(
        @Header("Authorization") authorization: kotlin.String?, @Query("category_ids") categoryIds: kotlin.String?
    ): Call<SuccessModel>

    /**
     * Deleting a category
     * 
     *
     * @param id category id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SuccessModel]
     */
    @DELETE("categories/{id}")
    fun categoriesIdDelete(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<SuccessModel>

    /**
     * Category all services
     * 
     *
     * @param id category id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param requestedType  (optional)
     * @param branchId Branch id (optional)
     * @return [kotlin.Any]
     */
    @GET("categories/{id}/services")
    fun categoriesIdServicesGet(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Query("requested_type") requestedType: kotlin.String?, @Query("branch_id") branchId: kotlin.Int?
    ): Call<kotlin.Any>

    /**
     * Category listing in Services and job creation
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param requestedType  (optional)
     * @param timeStamp Timestamp in milliseconds (optional)
     * @param branchId Branch id (optional)
     * @return [CategoryResponse]
     */
    @Multipart
    @POST("categories/listing_of_user_categories")
    fun categoriesListingOfUserCategoriesPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("requested_type") requestedType: kotlin.String?, @Part("time_stamp") timeStamp: kotlin.Long?, @Part("branch_id") branchId: kotlin.Int?
    ): Call<CategoryResponse>

    /**
     * Update category selection for user
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param isWebRequest  (required)
     * @param categoryIds  (optional)
     * @return [CategoryResponse]
     */
    @Multipart
    @POST("categories/update_category_for_user")
    fun categoriesUpdateCategoryForUserPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("is_web_request") isWebRequest: kotlin.Boolean, @Part("category_ids") categoryIds: kotlin.String?
    ): Call<CategoryResponse>

    /**
     * List companies
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [Void]
     */
    @GET("companies")
    fun companiesGet(
        @Header("Authorization") authorization: kotlin.String?
    ): Call<Void>

    /**
     * Remove a record from companies
     * 
     *
     * @param id Company id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [Void]
     */
    @DELETE("companies/{id}")
    fun companiesIdDelete(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<Void>

    /**
     * Update company details
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param name  (optional)
     * @param address  (optional)
     * @param countryId  (optional)
     * @param stateId  (optional)
     * @param cityId  (optional)
     * @param zipcode  (optional)
     * @param phone  (optional)
     * @param companyLogoUrl  (optional)
     * @return [Void]
     */
    @Multipart
    @PUT("companies/update_company")
    fun companiesUpdateCompanyPut(
        @Header("Authorization") authorization: kotlin.String?, @Part("name") name: kotlin.String?, @Part("address") address: kotlin.String?, @Part("country_id") countryId: kotlin.Int?, @Part("state_id") stateId: kotlin.Int?, @Part("city_id") cityId: kotlin.Int?, @Part("zipcode") zipcode: kotlin.String?, @Part("phone") phone: kotlin.String?, @Part("company_logo_url") companyLogoUrl: kotlin.String?
    ): Call<Void>

    /**
     * List company notification settings
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [kotlin.Any]
     */
    @GET("company_notification_settings")
    fun companyNotificationSettingsGet(
        @Header("Authorization") authorization: kotlin.String?
    ): Call<kotlin.Any>

    /**
     * Enable/Disable single notification for Company
     * 
     *
     * @param id Company notification id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param type  (optional)
     * @return [kotlin.Any]
     */
    @Multipart
    @PUT("company_notification_settings/{id}/enable_disable")
    fun companyNotificationSettingsIdEnableDisablePut(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Part("type") type: kotlin.String?
    ): Call<kotlin.Any>

    /**
     * Company notification details
     * 
     *
     * @param id Company notification id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [kotlin.Any]
     */
    @GET("company_notification_settings/{id}")
    fun companyNotificationSettingsIdGet(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<kotlin.Any>

    /**
     * Update company notification settings
     * 
     *
     * @param id Company notification id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param updateCompanyNotificationSetting Company Notification Settings Update (optional)
     * @return [kotlin.Any]
     */
    @Headers("Content-Type:application/json")
    @PUT("company_notification_settings/{id}")
    fun companyNotificationSettingsIdPut(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Body updateCompanyNotificationSetting: CompanyNotificationSettingUpdate
    ): Call<kotlin.Any>

    /**
     * Reset notification template
     * 
     *
     * @param id Company notification id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [kotlin.Any]
     */
    @GET("company_notification_settings/{id}/reset_template")
    fun companyNotificationSettingsIdResetTemplateGet(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<kotlin.Any>

    /**
     * Get template variables for company notification settings
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param notificationTypeId  (required)
     * @return [kotlin.Any]
     */
    @Multipart
    @POST("company_notification_settings/template_variables")
    fun companyNotificationSettingsTemplateVariablesPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("notification_type_id") notificationTypeId: kotlin.Int
    ): Call<kotlin.Any>

    /**
     * Remove a service
     * 
     *
     * @param id service id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SuccessModel]
     */
    @DELETE("services/{id}")
    fun servicesIdDelete(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<SuccessModel>

    /**
     * Update service details
     * 
     *
     * @param id service id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param name  (optional)
     * @param productType  (optional)
     * @param price  (optional)
     * @param description  (optional)
     * @param isAvailable  (optional)
     * @return [ServiceDetailResponse]
     */
    @Multipart
    @PUT("services/{id}")
    fun servicesIdPut(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Part("name") name: kotlin.String?, @Part("product_type") productType: kotlin.String?, @Part("price") price: kotlin.String?, @Part("description") description: kotlin.String?, @Part("is_available") isAvailable: kotlin.Boolean?
    ): Call<ServiceDetailResponse>

    /**
     * List all products
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @return [kotlin.Any]
     */
    @GET("services/list_services")
    fun servicesListServicesGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.String?
    ): Call<kotlin.Any>

    /**
     * Create a service
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param businessableId business id
     * @param categoryId Category id
     * @param serviceType Service type
     * @param businessableType Branch
     * @param name Service Name
     * @param productType Product type
     * @param price Price
     * @param description Description
     * @param currencyCode Curency code
     * @param exemptFromTax true/false
     * @return [ServiceDetailResponse]
     */
    @Multipart
    @POST("services")
    fun servicesPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("businessable_id") businessableId: kotlin.Int, @Part("category_id") categoryId: kotlin.Int, @Part("service_type") serviceType: kotlin.String?, @Part("businessable_type") businessableType: kotlin.String?, @Part("name") name: kotlin.String?, @Part("product_type") productType: kotlin.String?, @Part("price") price: kotlin.String?, @Part("description") description: kotlin.String?, @Part("currency_code") currencyCode: kotlin.String?, @Part("exempt_from_tax") exemptFromTax: kotlin.Boolean?
    ): Call<ServiceDetailResponse>

}
