/*
 * Exposes a customer's property records through Retrofit: fetch by id, list by customer, create,
 * update and delete. Create and update send the address lines, coordinates, tax id and the default
 * or billing flags as separate multipart parts. Retrofit drops any null part, so an update sends
 * only the fields the caller fills in. Latitude and longitude are BigDecimal values, and the
 * registered request-body converter encodes them like any other non-RequestBody part.
 */
package com.velrevo.api

import com.velrevo.model.PropertyResponse
import com.velrevo.model.SuccessModel

import java.math.BigDecimal

import retrofit2.Call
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
 * customerId is a non-null Int in both propertiesGet and propertiesPost, so the list query and the
 * create form always include it. For that reason propertiesPost never produces an empty multipart
 * body, even when every optional part is null. The list call reads its response as a SuccessModel,
 * not as a property type.
 */
interface PropertyApi {

    /**
     * Returns a PropertyResponse for one record. For id 12, the relative path becomes
     * properties/12 and is resolved against the client's base URL.
     */
    @GET("properties/{id}")
    fun propertiesIdGet(@Header("Authorization") authorization: String?, @Path("id") id: Int): Call<PropertyResponse>

    /**
     * Get Property Function
     *
     * @param customerId customer id.
     */
    @GET("properties")
    fun propertiesGet(@Header("Authorization") authorization: String?, @Query("customer_id") customerId: Int): Call<SuccessModel>

    /**
     * Create Property
     *
     * @return [PropertyResponse]
     */
    @Multipart
    @POST("properties")
    fun propertiesPost(@Header("Authorization") authorization: String?, @Part("customer_id") customerId: Int, @Part("street1") street1: String?, @Part("address") address: String?, @Part("street2") street2: String?, @Part("suite_no") suiteNo: String?, @Part("city") city: String?, @Part("province") province: String?, @Part("latitude") latitude: BigDecimal?, @Part("longitude") longitude: BigDecimal?, @Part("tax_id") taxId: Int?, @Part("postal_code") postalCode: String?, @Part("is_default_address") isDefaultAddress: Boolean?, @Part("is_billing_address") isBillingAddress: Boolean?, @Part("country") country: String?, @Part("property_notes") propertyNotes: String?): Call<PropertyResponse>

    /**
     * Delete Property Function
     *
     * @param id Property id to be delete
     */
    @DELETE("properties/{id}")
    fun propertiesIdDelete(@Header("Authorization") authorization: String?, @Path("id") id: Int): Call<SuccessModel>

    /**
     * Update Property
     *
     * @param id Property id to be update
     * @return [PropertyResponse]
     */
    @Multipart
    @PUT("properties/{id}")
    fun propertiesIdPut(@Header("Authorization") authorization: String?, @Path("id") id: Int, @Part("tax_id") taxId: Int?, @Part("address") address: String?, @Part("suite_no") suiteNo: String?, @Part("street1") street1: String?, @Part("latitude") latitude: BigDecimal?, @Part("longitude") longitude: BigDecimal?, @Part("street2") street2: String?, @Part("city") city: String?, @Part("province") province: String?, @Part("postal_code") postalCode: String?, @Part("is_billing_address") isBillingAddress: Boolean?, @Part("country") country: String?, @Part("is_default_address") isDefaultAddress: Boolean?, @Part("property_notes") propertyNotes: String?): Call<PropertyResponse>

}
