/*
 * Handles the reply to a job update sent with both latitude and longitude, as chosen by
 * JobRepository.updateJobWithOptionalCoordinates. Its steps match the status-update callback. On a
 * 200 reply with a job, it saves the job, then updates the parent job's status when the reply
 * gives one other than -1. Errors reach observers as an Exception and analytics as "api_error"
 * events.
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

class UpdateJobWithCoordinatesCallback(
    private val result: ApiResult<JobResponse>,
    private val liveData: MutableLiveData<ApiResult<JobResponse>>,
    private val responseHolder: ApiResult<JobResponse>
) : Callback<JobResponse> {

    override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            if (responseHolder.data?.responseCode == 200 && responseHolder.data?.responseData?.job != null) {
                // The job is saved before the parent status is changed, so it is stored even when
                // no parent update follows.
                MyBaseApp.instance.lHelper.saveJob(responseHolder.data?.responseData?.job!!)
                if ((responseHolder.data?.responseData?.parentJobStatus ?: -1) != -1) {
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
            `object`.put("api_response_code", response.code())
            Analytics.logEvent("api_error", `object`)
        }
        // This is set after the local writes, so observers see the result only once saveJob and
        // any parent update have returned.
        liveData.value = result
    }

    override fun onFailure(call: Call<JobResponse>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        // Only timeouts are logged here; other transport failures reach observers but produce no
        // analytics event.
        if (Analytics.isConnectionTimeout(t)) {
            val `object` = JSONObject()
            `object`.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            `object`.put("api_response", "Connection Timeout")
            `object`.put("api_response_code", -1)
            Analytics.logEvent("api_error", `object`)
        }
    }

}
