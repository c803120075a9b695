package com.velrevo.api

import com.velrevo.model.MainStaffResponse
import com.velrevo.model.StaffInput
import com.velrevo.model.StaffResponse
import com.velrevo.model.StaffUpdate
import com.velrevo.model.SuccessModel

import retrofit2.Call
import retrofit2.http.Body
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
 * Staff endpoints. role_type goes with id on the get, delete, change_password and resend_email
 * calls, so the same id may address different records depending on the role sent. The active and
 * inactive call instead uses type and status parts. The create and update calls send JSON bodies,
 * while the others use multipart parts or query strings.
 */
interface StaffsApi {

    /**
     * change password
     *
     * @param id id of the user.
     * @return [SuccessModel]
     */
    @Multipart
    @PUT("staffs/change_password")
    fun staffsChangePasswordPut(@Header("Authorization") authorization: String?, @Part("id") id: Int, @Part("role_type") roleType: String?, @Part("password") password: String?): Call<SuccessModel>

    /**
     * Get All Staffs
     *
     * @param timestamp timestamp of last synced data.
     */
    @GET("staffs")
    fun staffsGet(@Header("Authorization") authorization: String?, @Query("timestamp") timestamp: Long?): Call<MainStaffResponse>

    /**
     * Delete Single Staff
     *
     * @param id id of staff
     * @param roleType staff role type
     */
    @DELETE("staffs/{id}")
    fun staffsIdDelete(@Header("Authorization") authorization: String?, @Path("id") id: Int, @Query("role_type") roleType: String?): Call<SuccessModel>

    /**
     * Get Single Staff
     *
     * @param id id of staff
     * @param roleType staff role type
     */
    @GET("staffs/{id}")
    fun staffsIdGet(@Header("Authorization") authorization: String?, @Path("id") id: Int, @Query("role_type") roleType: String?): Call<StaffResponse>

    /**
     * Paged listing. branch_id is a String here, and the result is Call<Any>, so callers must
     * parse the response themselves. Any filter passed as null is left out of the query.
     */
    @GET("staffs/staffs_listing")
    fun staffsStaffsListingGet(@Header("Authorization") authorization: String?, @Query("role_type") roleType: String?, @Query("branch_id") branchId: String?, @Query("search") search: String?, @Query("filter") filter: String?, @Query("page") page: Int?, @Query("is_web_request") isWebRequest: Boolean?): Call<Any>

    /**
     * Create Staff
     */
    @POST("staffs")
    fun staffsPost(@Header("Authorization") authorization: String?, @Body staff: StaffInput?): Call<StaffResponse>

    /**
     * resend Email
     *
     * @param id id of the user.
     * @param roleType staff role type
     */
    @Multipart
    @POST("staffs/resend_email")
    fun staffsResendEmailPost(@Header("Authorization") authorization: String?, @Part("id") id: Int, @Part("role_type") roleType: String?): Call<SuccessModel>

    /**
     * Active or inactive staff
     *
     * @param id  id of the user.
     * @param type staff type
     * @param status staff status
     */
    @Multipart
    @PUT("staffs/staff_active_inactive")
    fun staffsStaffActiveInactivePut(@Header("Authorization") authorization: String?, @Part("id") id: Int, @Part("type") type: String?, @Part("status") status: String?): Call<StaffResponse>

    /**
     * update a Staff
     */
    @PUT("staffs/update_staff")
    fun staffsUpdateStaffPut(@Header("Authorization") authorization: String?, @Body staff: StaffUpdate?): Call<StaffResponse>

}
