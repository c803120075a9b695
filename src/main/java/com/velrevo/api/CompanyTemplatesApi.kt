package com.velrevo.api

import com.velrevo.model.CompanyTemplatesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Fetches company templates. The bracketed key search[feature] is sent literally as the query
 * name. Every filter is a nullable String and is dropped from the URL when null. Passing no
 * filters therefore requests the unfiltered list.
 */
interface CompanyTemplatesApi {
    /**
     * Get company templates
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param searchFeature  (optional)
     * @param jobId Job id (optional)
     * @param formId  (optional)
     * @param contentFor  (optional)
     * @return [CompanyTemplatesResponse]
     */
    @GET("company_templates")
    fun companyTemplatesGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("search[feature]") searchFeature: kotlin.String?, @Query("job_id") jobId: kotlin.String?, @Query("form_id") formId: kotlin.String?, @Query("content_for") contentFor: kotlin.String?
    ): Call<CompanyTemplatesResponse>

}
