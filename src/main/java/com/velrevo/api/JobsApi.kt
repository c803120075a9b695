package com.velrevo.api

import com.velrevo.model.DownloadJobForm
import com.velrevo.model.JobCreate
import com.velrevo.model.JobFormSave
import com.velrevo.model.JobResponse
import com.velrevo.model.JobUpdate
import com.velrevo.model.MainJobResponse
import com.velrevo.model.SaveFormResponse
import com.velrevo.model.Status
import com.velrevo.model.SuccessModel

import java.math.BigDecimal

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
 * Retrofit service for job endpoints. Every method takes the Authorization header as a nullable
 * String, and Retrofit omits a null header, so a null token sends the request unauthenticated.
 * Each method returns an unexecuted Call that must be run with execute or enqueue. Paths are
 * relative, so the base URL must end with a slash for them to resolve beneath it. Null query
 * parameters are dropped from the URL rather than sent as empty values. The multipart manage_job
 * call sends job_id as a required part and leaves out any nullable part passed as null. Listing
 * filters such as branch_id and parent_job_id are sent as strings here, while jobsGet takes
 * parent_job_id as an Int, so callers must format each one to match its own signature. The
 * includes[forms] query name on the single-job call keeps its square brackets and is
 * percent-encoded by Retrofit.
 */
interface JobsApi {

    /**
     * Delete Job
     *
     * @param id ID of the Job to be deleted.
     * @return [SuccessModel]
     */
    @DELETE("jobs/{id}")
    fun jobsIdDelete(@Header("Authorization") authorization: String?, @Path("id") id: Int): Call<SuccessModel>

    /**
     * Update Job
     *
     * @param id ID of the Job to be updated.
     * @param jobUpdate Contains the job update model
     * @return [JobResponse]
     */
    @PUT("jobs/{id}")
    fun jobsIdPut(@Header("Authorization") authorization: String?, @Path("id") id: Int, @Query("latitude") latitude: BigDecimal?, @Query("longitude") longitude: BigDecimal?, @Body jobUpdate: JobUpdate?): Call<JobResponse>

    /**
     * Job listing
     *
     * @param filter Filter data
     * @param parentJobId parent job id
     * @param startDate start time For jobs
     * @param endDate end time For jobs
     * @param isWebRequest if request from web then it will be true otherwise it will be false
     * @param search search keyword
     * @param page page
     * @return [MainJobResponse]
     */
    @GET("jobs/job_listing")
    fun jobsJobListingGet(@Header("Authorization") authorization: String?, @Query("branch_id") branchId: String?, @Query("filter") filter: String?, @Query("parent_job_id") parentJobId: String?, @Query("is_web_request") isWebRequest: Boolean?, @Query("start_date") startDate: Long?, @Query("end_date") endDate: Long?, @Query("search") search: String?, @Query("page") page: Int?): Call<MainJobResponse>

    /**
     * Manage job
     *
     * @return [JobResponse]
     */
    @Multipart
    @POST("jobs/manage_job")
    fun jobsManageJobPost(@Header("Authorization") authorization: String?, @Part("job_id") jobId: Int, @Part("request_type") requestType: String?, @Part("user_id") userId: Int?, @Part("cancel_job_reason_id") cancelJobReasonId: Int?, @Part("description") description: String?, @Part("assign_to_self") assignToSelf: Boolean?, @Part("team_member_ids") teamMemberIds: String?): Call<JobResponse>

    /**
     * @return [DownloadJobForm]
     */
    @GET("jobs/download_saved_job_form")
    fun jobsDownloadSavedJobFormGet(@Header("Authorization") authorization: String?, @Query("job_id") jobId: String?, @Query("form_id") formId: String?): Call<DownloadJobForm>

    /**
     * @return [SaveFormResponse]
     */
    @POST("jobs/save_job_form")
    fun jobsSaveJobFormPost(@Header("Authorization") authorization: String?, @Body jobFormSave: JobFormSave?): Call<SaveFormResponse>

    /**
     * Create Job
     *
     * @param jobCreate Create job using of Parameter
     * @return [MainJobResponse]
     */
    @POST("jobs")
    fun jobsPost(@Header("Authorization") authorization: String?, @Body jobCreate: JobCreate?): Call<MainJobResponse>

    /**
     * Get All Jobs
     *
     * @param timestamp timestamp of last synced data.
     * @return [MainJobResponse]
     */
    @GET("jobs")
    fun jobsGet(@Header("Authorization") authorization: String?, @Query("timestamp") timestamp: Long?, @Query("parent_job_id") parentJobId: Int?): Call<MainJobResponse>

    /**
     * Get Staffs for Category
     *
     * @param categoryId CategoryId To Filter Staffs.
     * @param search Search Keyword.
     */
    @GET("jobs/category_staffs")
    fun jobsCategoryStaffsGet(@Header("Authorization") authorization: String?, @Query("branch_id") branchId: Int, @Query("category_id") categoryId: Int?, @Query("search") search: String?): Call<Any>

    /**
     * History update
     * Add Update History of Jobs
     * @return [JobResponse]
     */
    @PUT("jobs/job_history_update")
    fun jobsJobHistoryUpdatePut(@Header("Authorization") authorization: String?, @Body status: Status?): Call<JobResponse>

    /**
     * Get All Jobs for Contract
     *
     * @param contractId ContractId is contract id
     * @return [MainJobResponse]
     */
    @GET("jobs/get_contract_jobs")
    fun jobsGetContractJobsGet(@Header("Authorization") authorization: String?, @Query("contract_id") contractId: Int?, @Query("is_web_request") isWebRequest: Boolean?, @Query("page") page: Int?): Call<MainJobResponse>

    /**
     * Get Single Job By Id
     *
     * @param id Id Of Job you want to see
     * @return [JobResponse]
     */
    @GET("jobs/{id}")
    fun jobsIdGet(@Header("Authorization") authorization: String?, @Path("id") id: Int, @Query("includes[forms]") includesForms: String?): Call<JobResponse>

}
