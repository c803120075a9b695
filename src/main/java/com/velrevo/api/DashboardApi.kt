package com.velrevo.api

import com.velrevo.model.StaffDashBoardResponse
import com.velrevo.model.SuccessModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * Dashboard endpoints. The branch id is a String on the first two calls but an Int on the main
 * dashboard call. Start and end dates are Longs. Every optional query is omitted from the URL when
 * null, and page is likewise only sent when given. The day-wise count returns the generic
 * SuccessModel, so its data must be read through that model.
 */
interface DashboardApi {
    /**
     * Get active staffs in a branch
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @return [StaffDashBoardResponse]
     */
    @GET("dashboard/active_staffs")
    fun dashboardActiveStaffsGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.String?
    ): Call<StaffDashBoardResponse>

    /**
     * Date count of jobs created
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param branchId Branch id (optional)
     * @param requestType Request type (optional)
     * @return [SuccessModel]
     */
    @GET("dashboard/day_wise_job_count")
    fun dashboardDayWiseJobCountGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("branch_id") branchId: kotlin.String?, @Query("request_type") requestType: kotlin.String?
    ): Call<SuccessModel>

    /**
     * Dashboard
     * 
     *
     * @param authorization Authorization header value e.g Bearer xxxxx (optional)
     * @param requestFor  (optional)
     * @param isWebRequest  (optional)
     * @param startDate start date (optional)
     * @param branchId Branch id (optional)
     * @param endDate end date (optional)
     * @param search Search String (optional)
     * @param page Page (optional)
     * @return [StaffDashBoardResponse]
     */
    @GET("dashboard")
    fun dashboardGet(
        @Header("Authorization") authorization: kotlin.String?, @Query("request_for") requestFor: kotlin.String?, @Query("is_web_request") isWebRequest: kotlin.Boolean?, @Query("start_date") startDate: kotlin.Long?, @Query("branch_id") branchId: kotlin.Int?, @Query("end_date") endDate: kotlin.Long?, @Query("search") search: kotlin.String?, @Query("page") page: kotlin.Int?
    ): Call<StaffDashBoardResponse>

}
