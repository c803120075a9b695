/*
 * Handles the reply to a job-history status update. After a successful 200 reply that carries a
 * job, it saves that job through lHelper. If the reply also names a parent job status, it applies
 * that status to the job's parent. Unsuccessful replies and transport failures mark the shared
 * ApiResult with an error and can log an "api_error" analytics event. The LiveData receives the
 * result in all cases.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.google.gson.Gson
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.base.MyBaseApp
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateJobStatusCallback(
    private val result: ApiResult<JobResponse>,
    private val liveData: MutableLiveData<ApiResult<JobResponse>>,
    private val responseHolder: ApiResult<JobResponse>
) : Callback<JobResponse> {

    override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            if (responseHolder.data?.responseCode == 200 && responseHolder.data?.responseData?.job != null) {
                MyBaseApp.instance.lHelper.saveJob(
                    responseHolder.data?.responseData?.job!!
                )
                // A null parentJobStatus counts as -1, so both null and -1 skip the parent update.
                // Example: parentJobStatus 3 with parentJobId 17 calls updateParentJobStatus(17,
                // 3).
                if ((responseHolder.data?.responseData?.parentJobStatus ?: -1) != -1) {
                    // A job with no parentJobId is sent as parent 0.
                    MyBaseApp.instance.lHelper.updateParentJobStatus(
                        responseHolder.data?.responseData?.job?.parentJobId ?: 0,
                        responseHolder.data?.responseData?.parentJobStatus ?: 1
                    )
                }
            }
        } else {
            result.error = Exception()

            val `object` = JSONObject()
            `object`.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            `object`.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            // This is the HTTP status, for example 500, not the body's responseCode.
            `object`.put("api_response_code", response.code())
            Analytics.logEvent("api_error", `object`)
        }
        liveData.value = result
    }

    override fun onFailure(call: Call<JobResponse>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)) {
            val `object` = JSONObject()
            `object`.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            `object`.put("api_response", "Connection Timeout")
            `object`.put("api_response_code", -1)
            Analytics.logEvent("api_error", `object`)
        }
    }
}
