/*
 * Declares three Retrofit calls: assigning a service to a user, loading one service's details and
 * listing categories.
 */
package com.velrevo.api

import com.velrevo.model.CategoryResponse
import com.velrevo.model.ServiceDetailResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ServicesApi {

    /**
     * Returns Call<Void>, so any response body is discarded and callers can check only the status.
     * No Authorization header is declared here, and serviceId and userId are always sent.
     */
    @Multipart
    @POST("userservices")
    fun userservicesPost(@Part("service_id") serviceId: Int, @Part("user_id") userId: Int, @Part("price") price: Int?): Call<Void>

    @GET("services/{id}")
    fun getServiceDetail(@Header("Authorization") authorization: String?, @Path("id") id: Int): Call<ServiceDetailResponse>

    @GET("categories")
    fun categoriesGet(@Query("is_web_request") isWebRequest: Boolean): Call<CategoryResponse>

}
