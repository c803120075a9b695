package com.velrevo.api

import com.velrevo.model.FaqResponse
import com.velrevo.model.StaticContentResponse
import com.velrevo.model.SuccessModel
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
 * Static content endpoints. staticContentsStaticPageGet takes no Authorization parameter, so it is
 * always sent without that header. Every other call here forwards the header only when non-null.
 * Create and update send content type and description as multipart parts, and a null one is
 * omitted rather than cleared. The static_page and type_request routes take differently named
 * query keys, request_type and type_request, and the two must not be swapped. Ids bound with Path
 * are non-null Ints.
 */
interface ContentsApi {
    /**
     * List static contents
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SuccessModel]
     */
    @GET("static_contents")
    fun staticContentsGet(
        @Header("Authorization") authorization: kotlin.String?
    ): Call<SuccessModel>

    /**
     * Remove static content
     * 
     *
     * @param id static content id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @return [SuccessModel]
     */
    @DELETE("static_contents/{id}")
    fun staticContentsIdDelete(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int
    ): Call<SuccessModel>

    /**
     * Update static content
     * 
     *
     * @param id static content id
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param contentType content type (optional)
     * @param description description (optional)
     * @return [StaticContentResponse]
     */
    @Multipart
    @PUT("static_contents/{id}")
    fun staticContentsIdPut(
        @Header("Authorization") authorization: kotlin.String?, @Path("id") id: kotlin.Int, @Part("content_type") contentType: kotlin.String?, @Part("description") description: kotlin.String?
    ): Call<StaticContentResponse>

    /**
     * Create static content
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param contentType content type (optional)
     * @param description description (optional)
     * @return [StaticContentResponse]
     */
    @Multipart
    @POST("static_contents")
    fun staticContentsPost(
        @Header("Authorization") authorization: kotlin.String?, @Part("content_type") contentType: kotlin.String?, @Part("description") description: kotlin.String?
    ): Call<StaticContentResponse>

    /**
     * Get static page content
     * 
     *
     * @param requestType request type (optional)
     * @return [FaqResponse]
     */
    @GET("static_contents/static_page")
    fun staticContentsStaticPageGet(
        @Query("request_type") requestType: kotlin.String?
    ): Call<FaqResponse>

    /**
     * Get static content by request type
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param typeRequest request type (optional)
     * @return [StaticContentResponse]
     */
    @GET("static_contents/type_request")
    fun staticContentsTypeRequestGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("type_request") typeRequest: kotlin.String?
    ): Call<StaticContentResponse>

}
