package com.velrevo.api

import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Earnings endpoints. All four take an optional Int branch id and Long start and end dates, and
 * each is left out of the query when null. currency_code and type_request apply only to the graph
 * and listing calls. Every response is the generic SuccessModel, so callers read the figures from
 * that model rather than from a dedicated type.
 */
interface EarningsApi {
    /**
     * Dashboard jobs detail
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @param startDate date (optional)
     * @param endDate date (optional)
     * @return [SuccessModel]
     */
    @GET("earnings/dashboard_jobs_detail")
    fun earningsDashboardJobsDetailGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.Int?, @Query("start_date") startDate: kotlin.Long?, @Query("end_date") endDate: kotlin.Long?
    ): Call<SuccessModel>

    /**
     * Earning graph
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @param currencyCode Currency code (optional)
     * @param typeRequest Request Type (optional)
     * @param startDate start date (optional)
     * @param endDate end date (optional)
     * @return [SuccessModel]
     */
    @GET("earnings/earning_graph")
    fun earningsEarningGraphGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.Int?, @Query("currency_code") currencyCode: kotlin.String?, @Query("type_request") typeRequest: kotlin.String?, @Query("start_date") startDate: kotlin.Long?, @Query("end_date") endDate: kotlin.Long?
    ): Call<SuccessModel>

    /**
     * Get earnings
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @param startDate date (optional)
     * @param endDate date (optional)
     * @return [SuccessModel]
     */
    @GET("earnings")
    fun earningsGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.Int?, @Query("start_date") startDate: kotlin.Long?, @Query("end_date") endDate: kotlin.Long?
    ): Call<SuccessModel>

    /**
     * List earnings
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param currencyCode Currency code (optional)
     * @param branchId Branch id (optional)
     * @param startDate date (optional)
     * @param endDate date (optional)
     * @return [SuccessModel]
     */
    @GET("earnings/listings")
    fun earningsListingsGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("currency_code") currencyCode: kotlin.String?, @Query("branch_id") branchId: kotlin.Int?, @Query("start_date") startDate: kotlin.Long?, @Query("end_date") endDate: kotlin.Long?
    ): Call<SuccessModel>

}
