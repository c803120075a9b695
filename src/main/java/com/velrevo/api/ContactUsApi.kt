package com.velrevo.api

import com.velrevo.model.RatingResponse
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Contact support endpoints. The ratings query time_stamp is in milliseconds and is left out when
 * null. The support form is multipart, and any null field, including description, is simply absent
 * from the sent parts. The Authorization header is skipped when its value is null.
 */
interface ContactUsApi {
    /**
     * Indivisual job ratings for contact support
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param timeStamp Timestamp in milliseconds (optional)
     * @return [RatingResponse]
     */
    @GET("contact_us/job_ratings")
    fun contactUsJobRatingsGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("time_stamp") timeStamp: kotlin.Long?
    ): Call<RatingResponse>

    /**
     * Create support
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param name Full Name (optional)
     * @param reason Reason (optional)
     * @param email Email (optional)
     * @param description description
     * @return [SuccessModel]
     */
    @Multipart
    @POST("contact_us")
    fun contactUsPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("name") name: kotlin.String?, @Part("reason") reason: kotlin.String?, @Part("email") email: kotlin.String?, @Part("description") description: kotlin.String?
    ): Call<SuccessModel>

}
