package com.velrevo.api

import com.velrevo.model.JobFormsResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Lists forms. The bracketed keys search[status], sorting[col_name] and sorting[sort_order] are
 * sent literally as query names. Any null argument drops its key, so with all of them null no
 * filter or sort is requested.
 */
interface JobFormsApi {
    /**
     * Forms
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param searchStatus Code Status (optional)
     * @param sortingColName Sorting columns name (optional)
     * @param sortingSortOrder Sorting order (optional)
     * @return [JobFormsResponse]
     */
    @GET("forms")
    fun formsGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("search[status]") searchStatus: kotlin.String?, @Query("sorting[col_name]") sortingColName: kotlin.String?, @Query("sorting[sort_order]") sortingSortOrder: kotlin.String?
    ): Call<JobFormsResponse>

}
