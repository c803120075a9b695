/*
 * Declares one Retrofit call to the sync endpoint. It carries a separate last-synced timestamp for
 * each kind of data, plus two request-for strings.
 */
package com.velrevo.api

import com.velrevo.model.SyncingResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Each timestamp is a nullable Long. A null one is left out of the query string rather than sent
 * empty, so callers send only the timestamps they hold.
 */
interface SyncsApi {

    /**
     * Syncing
     *
     * @return [SyncingResponse]
     */
    @GET("syncs")
    fun syncsGet(@Header("Authorization") authorization: String?, @Query("general_timestamp") generalTimestamp: Long?, @Query("tax_timestamp") taxTimestamp: Long?, @Query("category_timestamp") categoryTimestamp: Long?, @Query("service_timestamp") serviceTimestamp: Long?, @Query("customer_timestamp") customerTimestamp: Long?, @Query("staff_timestamp") staffTimestamp: Long?, @Query("contract_timestamp") contractTimestamp: Long?, @Query("job_timestamp") jobTimestamp: Long?, @Query("property_timestamp") propertyTimestamp: Long?, @Query("request_for_category") requestForCategory: String?, @Query("request_for_content") requestForContent: String?): Call<SyncingResponse>

}
