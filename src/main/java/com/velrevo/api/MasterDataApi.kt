package com.velrevo.api

import com.velrevo.model.AuthoritiesResponse
import com.velrevo.model.ReasonModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Master data lookups. Only the admin_authorities call carries an Authorization header; the other
 * endpoints are requested without any token. The is_web_request flag is a non-null Boolean on
 * these calls, so it is always sent on each of them. Endpoints typed as Call<Any> leave the
 * response shape to the converter, and callers must cast the result themselves.
 */
interface MasterDataApi {

    /**
     * admin_authorities
     *
     * @param isWebRequest if request from web then it will be true otherwise it will be false
     * @return [AuthoritiesResponse]
     */
    @GET("admin_authorities")
    fun adminAuthoritiesGet(@Header("Authorization") authorization: String?, @Query("is_web_request") isWebRequest: Boolean): Call<AuthoritiesResponse>

    /**
     * List of all available countries
     *
     * @param isWebRequest if request from web then it will be true otherwise it will be false
     */
    @GET("countries")
    fun countriesGet(@Query("is_web_request") isWebRequest: Boolean, @Query("timestamp") timestamp: Long?): Call<Any>

    @GET("option_masters")
    fun optionMastersGet(@Query("is_web_request") isWebRequest: Boolean): Call<Any>

    @GET("languages")
    fun languagesGet(): Call<Any>

    @GET("settings/get_admin_setting")
    fun settingsGetAdminSettingGet(): Call<Any>

    @GET("states")
    fun statesGet(@Query("country_id") countryId: Int): Call<Any>

    @GET("cities")
    fun citiesGet(@Query("state_id") stateId: Int): Call<Any>

    @GET("currencies")
    fun currenciesGet(@Query("is_web_request") isWebRequest: Boolean): Call<Any>

    @GET("static_contents/cancel_job_reasons")
    fun staticContentsCancelJobReasonsGet(): Call<ReasonModel>

}
