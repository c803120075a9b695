/*
 * Calls the job endpoints of JobsApi and hands each caller a LiveData that is filled later. Every
 * method builds a fresh MutableLiveData and ApiResult, enqueues the Retrofit call with a matching
 * callback, and returns at once. The LiveData therefore has no value until the reply or failure
 * arrives. Write calls also update local storage inside their callbacks, which read the body
 * through the same ApiResult passed as both result and responseHolder.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import com.velrevo.api.JobsApi
import com.velrevo.model.JobCreate
import com.velrevo.model.JobResponse
import com.velrevo.model.JobUpdate
import com.velrevo.model.MainJobResponse
import com.velrevo.model.Status
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import java.math.BigDecimal

class JobRepository {

    /**
     * Created once per repository from the client HttpClientHolder returns for the application,
     * and shared by every method below.
     */
    val jobsApi: JobsApi = HttpClientHolder
        .getClient(MyBaseApp.instance).create(JobsApi::class.java)

    fun createJob(
        authorization: String,
        body: JobCreate
    ): LiveData<ApiResult<MainJobResponse>> {
        val liveData = MutableLiveData<ApiResult<MainJobResponse>>()
        val responseHolder = ApiResult<MainJobResponse>()

        val call = jobsApi.jobsPost(authorization, body)
        // The same object fills both slots: the callback stores the body through the first and
        // checks responseCode through the second.
        call.enqueue(CreateJobCallback(responseHolder, liveData, responseHolder))

        return liveData
    }

    /**
     * updatedSince is passed through unchanged, null included. A status of 4 reaches jobsGet as 4,
     * while the default -1 reaches it as null.
     */
    fun getJobs(
        authorization: String,
        updatedSince: Long?,
        status: Int = -1
    ): LiveData<ApiResult<MainJobResponse>> {
        val liveData = MutableLiveData<ApiResult<MainJobResponse>>()
        val responseHolder = ApiResult<MainJobResponse>()

        // -1 means no status filter
        val call = jobsApi.jobsGet(
            authorization,
            updatedSince,
            if (status == -1) null else status
        )
        call.enqueue(GetJobsCallback(responseHolder, liveData, responseHolder))

        return liveData
    }

    fun deleteJob(
        authorization: String,
        jobId: Int
    ): LiveData<ApiResult<SuccessModel>> {
        val liveData = MutableLiveData<ApiResult<SuccessModel>>()
        val responseHolder = ApiResult<SuccessModel>()

        val call = jobsApi.jobsIdDelete(authorization, jobId)
        // jobId also goes to the callback, because the local delete after the reply needs it.
        call.enqueue(DeleteJobCallback(responseHolder, liveData, responseHolder, jobId))

        return liveData
    }

    fun getJob(
        authorization: String,
        jobId: Int
    ): LiveData<ApiResult<JobResponse>> {
        val liveData = MutableLiveData<ApiResult<JobResponse>>()
        val responseHolder = ApiResult<JobResponse>()

        val call = jobsApi.jobsIdGet(authorization, jobId, "true")
        // No responseHolder is passed here, since GetJobCallback stores nothing locally and takes
        // only the result and the LiveData.
        call.enqueue(GetJobCallback(responseHolder, liveData))

        return liveData
    }

    /**
     * latitude and longitude default to null and are passed to jobsIdPut as given, even when only
     * one is set. UpdateJobLocationCallback then saves the job, its invoice id and the job list.
     */
    fun updateJobLocation(
        authorization: String,
        jobId: Int,
        latitude: BigDecimal? = null,
        longitude: BigDecimal? = null,
        body: JobUpdate
    ): LiveData<ApiResult<JobResponse>> {
        val liveData = MutableLiveData<ApiResult<JobResponse>>()
        val responseHolder = ApiResult<JobResponse>()

        val call = jobsApi.jobsIdPut(authorization, jobId, latitude, longitude, body)
        call.enqueue(UpdateJobLocationCallback(responseHolder, liveData, responseHolder))

        return liveData
    }

    fun updateJobHistoryStatus(
        authorization: String,
        body: Status
    ): LiveData<ApiResult<JobResponse>> {
        val liveData = MutableLiveData<ApiResult<JobResponse>>()
        val responseHolder = ApiResult<JobResponse>()

        val call = jobsApi.jobsJobHistoryUpdatePut(authorization, body)
        call.enqueue(UpdateJobStatusCallback(responseHolder, liveData, responseHolder))

        return liveData
    }

    /**
     * Keep the argument order in step with jobsManageJobPost. It takes requestType before
     * invoiceId, then propertiesId, reason, a fixed null and teamMemberIds, which differs from
     * this method's own parameter order.
     */
    fun manageJob(
        authorization: String,
        jobId: Int,
        invoiceId: Int? = null,
        requestType: String,
        reason: String? = null,
        propertiesId: Int? = null,
        teamMemberIds: String
    ): LiveData<ApiResult<JobResponse>> {
        val liveData = MutableLiveData<ApiResult<JobResponse>>()
        val responseHolder = ApiResult<JobResponse>()

        val call = jobsApi.jobsManageJobPost(
            authorization,
            jobId,
            requestType,
            invoiceId,
            propertiesId,
            reason,
            null,
            teamMemberIds
        )
        call.enqueue(ManageJobCallback(responseHolder, liveData, responseHolder))

        return liveData
    }

    fun updateJobWithOptionalCoordinates(
        authorization: String,
        jobId: Int,
        latitude: BigDecimal?,
        longitude: BigDecimal?,
        body: JobUpdate
    ): LiveData<ApiResult<JobResponse>> {
        val liveData = MutableLiveData<ApiResult<JobResponse>>()
        val responseHolder = ApiResult<JobResponse>()

        // Coordinates go out only as a pair; latitude 12.5 with longitude null sends both as null.
        val call = if (latitude != null && longitude != null) {
            jobsApi.jobsIdPut(authorization, jobId, latitude, longitude, body)
        } else {
            jobsApi.jobsIdPut(authorization, jobId, null, null, body)
        }

        // This tests the same condition as the call choice above, so the callback always matches
        // what was sent; change both together.
        val callback = if (latitude != null && longitude != null) {
            UpdateJobWithCoordinatesCallback(responseHolder, liveData, responseHolder)
        } else {
            UpdateJobWithoutCoordinatesCallback(responseHolder, liveData, responseHolder)
        }

        call.enqueue(callback)
        return liveData
    }
}
