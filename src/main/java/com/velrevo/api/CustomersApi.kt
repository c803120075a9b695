package com.velrevo.api

import com.velrevo.model.CompanyResponse
import com.velrevo.model.CustomerCreate
import com.velrevo.model.CustomerResponse
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Customer and customer notification endpoints. customerId is required by the notification
 * settings list and is always sent. time_stamp, contract_timestamp and the start and end dates are
 * Longs and are dropped when null. The documented unit for the timestamps is milliseconds.
 * branch_id is an Int for the dropdown list but a String for the paged list, so callers must match
 * each signature. The paged list sends page only when non-null. Its filters are independent, and
 * each one absent from the request leaves that filter off. Create and update share the
 * CustomerCreate body, which is non-null and serialised by the converter. Results typed kotlin.Any
 * are whatever the converter yields and must be cast by the caller.
 */
interface CustomersApi {
    /**
     * ListCustomer notification settings
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param customerId customer id (required)
     * @return [kotlin.Any]
     */
    @GET("customer_notification_settings")
    fun customerNotificationSettingsGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("customer_id") customerId: kotlin.Int
    ): Call<kotlin.Any>

    /**
     * Enable/Disable single notification for customer
     * 
     *
     * @param id customer notification id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param type  (optional)
     * @return [kotlin.Any]
     */
    @Multipart
    @PUT("customer_notification_settings/{id}")
    fun customerNotificationSettingsIdPut(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Part("type") type: kotlin.String?
    ): Call<kotlin.Any>

    /**
     * Get all customer details
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param timeStamp Timestamp in milliseconds (optional)
     * @param contractTimestamp Timestamp in milliseconds (optional)
     * @return [CompanyResponse]
     */
    @GET("customers")
    fun customersGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("time_stamp") timeStamp: kotlin.Long?, @Query("contract_timestamp") contractTimestamp: kotlin.Long?
    ): Call<CompanyResponse>

    /**
     * Get customer for drop down
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @return [kotlin.Any]
     */
    @GET("customers/get_customers")
    fun customersGetCustomersGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.Int?
    ): Call<kotlin.Any>

    /**
     * Delete customer
     * 
     *
     * @param id Customer id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SuccessModel]
     */
    @DELETE("customers/{id}")
    fun customersIdDelete(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<SuccessModel>

    /**
     * Get single customer details
     * 
     *
     * @param id customer id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param startDate date (optional)
     * @param endDate date (optional)
     * @return [CustomerResponse]
     */
    @GET("customers/{id}")
    fun customersIdGet(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Query("start_date") startDate: kotlin.Long?, @Query("end_date") endDate: kotlin.Long?
    ): Call<CustomerResponse>

    /**
     * Update customer
     * 
     *
     * @param id Customer id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param customerCreate Customer Create (optional)
     * @return [CustomerResponse]
     */
    @PUT("customers/{id}")
    fun customersIdPut(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Body customerCreate: CustomerCreate
    ): Call<CustomerResponse>

    /**
     * List individual customers
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [kotlin.Any]
     */
    @GET("customers/individual_customers")
    fun customersIndividualCustomersGet(
        @Header("Authorization") authorization: kotlin.String?
    ): Call<kotlin.Any>

    /**
     * List customers
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @param search search string (optional)
     * @param isWebRequest  (optional)
     * @param filter Filter Name
     * @param isPremium true/false
     * @param page page no
     * @return [kotlin.Any]
     */
    @GET("customers/list_customers")
    fun customersListCustomersGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.String?, @Query("search") search: kotlin.String?, @Query("is_web_request") isWebRequest: kotlin.Boolean?, @Query("filter") filter: kotlin.String?, @Query("is_premium") isPremium: kotlin.Boolean?, @Query("page") page: kotlin.Int?
    ): Call<kotlin.Any>

    /**
     * Create a customer
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param customerCreate Customer Create (optional)
     * @return [CustomerResponse]
     */
    @POST("customers")
    fun customersPost(
        @Header("Authorization") authorization: kotlin.String?, @Body customerCreate: CustomerCreate
    ): Call<CustomerResponse>

}
