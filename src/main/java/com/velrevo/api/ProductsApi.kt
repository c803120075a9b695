/*
 * Wraps the product list, create, update and delete endpoints as Retrofit calls, each with an
 * optional Authorization header. Create and update send every field as its own multipart part, and
 * a null field is dropped from the form rather than sent blank. The list call narrows its results
 * only through optional query parameters, and a null parameter is left out of the URL.
 */
package com.velrevo.api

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
 * The list, create and update methods return Call<Any>, so the response goes to the registered
 * converter with no concrete model, and callers must inspect the untyped result themselves. Update
 * fills the id into products/{id}, so id 7 gives PUT products/7. Create keeps the trailing slash
 * in products/, which makes its URL differ from products.
 */
interface ProductsApi {

    /**
     * List of all Products
     *
     * @param requestedType requested type
     * @param timeStamp timestamp
     * @param branchId branch id
     */
    @GET("products")
    fun productsGet(@Header("Authorization") authorization: String?, @Query("requested_type") requestedType: String?, @Query("time_stamp") timeStamp: Long?, @Query("branch_id") branchId: Int?): Call<Any>

    /**
     * Create Product
     */
    @Multipart
    @POST("products/")
    fun productsPost(@Header("Authorization") authorization: String?, @Part("name") name: String?, @Part("total_price") totalPrice: BigDecimal?, @Part("description") description: String?, @Part("item_type") itemType: String?, @Part("currency_code") currencyCode: String?, @Part("product_type") productType: String?, @Part("businessable_type") businessableType: String?, @Part("businessable_id") businessableId: Int?): Call<Any>

    /**
     * Delete Product
     *
     * @param id Product id to be deleted
     */
    @DELETE("products/{id}")
    fun productsIdDelete(@Header("Authorization") authorization: String?, @Path("id") id: Int): Call<SuccessModel>

    /**
     * Update Product
     *
     * @param id Product id to be update
     */
    @Multipart
    @PUT("products/{id}")
    fun productsIdPut(@Header("Authorization") authorization: String?, @Path("id") id: Int, @Part("name") name: String?, @Part("item_type") itemType: String?, @Part("total_price") totalPrice: BigDecimal?, @Part("description") description: String?, @Part("currency_code") currencyCode: String?, @Part("product_type") productType: String?, @Part("businessable_type") businessableType: String?, @Part("businessable_id") businessableId: Int?): Call<Any>

}
