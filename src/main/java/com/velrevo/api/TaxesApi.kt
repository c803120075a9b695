/*
 * Declares the Retrofit endpoints for listing, creating, updating and deleting taxes. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it. Paths are
 * relative, so they resolve against the Retrofit instance's base URL, and the Authorization header
 * value is passed through exactly as the caller gives it.
 */
package com.velrevo.api

import com.velrevo.model.SuccessModel
import com.velrevo.model.TaxResponse
import com.velrevo.model.TaxResponses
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

interface TaxesApi {
    /**
     * A null branch_id or timestamp is left out of the query string rather than sent empty.
     */
    @GET("taxes")
    fun taxesGet(@Header("Authorization") authorization: String, @Query("branch_id") branchId: kotlin.Int?, @Query("timestamp") timestamp: kotlin.Long?): Call<TaxResponses>

    @DELETE("taxes/{id}")
    fun taxesIdDelete(@Header("Authorization") authorization: String, @Path("id") id: kotlin.Int): Call<SuccessModel>

    @Multipart
    @PUT("taxes/{id}")
    fun taxesIdPut(@Header("Authorization") authorization: String, @Path("id") id: kotlin.Int, @Part("name") name: kotlin.String?, @Part("value") `value`: kotlin.String?, @Part("tax_type") taxType: kotlin.String?, @Part("tax_format") taxFormat: kotlin.String?, @Part("is_hide_tax") isHideTax: kotlin.Boolean?): Call<TaxResponse>

    /**
     * Unlike the update, creation also sends businessable_id and businessable_type. Any part whose
     * value is null is left out of the multipart body.
     */
    @Multipart
    @POST("taxes")
    fun taxesPost(@Header("Authorization") authorization: String, @Part("businessable_id") businessableId: kotlin.Int?, @Part("businessable_type") businessableType: kotlin.String?, @Part("name") name: kotlin.String?, @Part("value") `value`: kotlin.String?, @Part("tax_type") taxType: kotlin.String?, @Part("tax_format") taxFormat: kotlin.String?, @Part("is_hide_tax") isHideTax: kotlin.Boolean?): Call<TaxResponse>

}
