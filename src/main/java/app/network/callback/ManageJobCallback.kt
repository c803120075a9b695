/*
 * Handles the reply to a job-management request built by JobRepository.manageJob. When the reply
 * succeeds, has a body, reports responseCode 200 and carries a job, that one job goes to
 * lHelper.saveJob. Failures set an error on the shared ApiResult and log an "api_error" event for
 * bad HTTP replies and timeouts. Both paths update the LiveData.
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

class ManageJobCallback(
    private val result: ApiResult<JobResponse>,
    private val liveData: MutableLiveData<ApiResult<JobResponse>>,
    private val responseHolder: ApiResult<JobResponse>
) : Callback<JobResponse> {

    override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // The job must be non-null here because the !! below rereads the same property chain.
            // A 200 reply without a job leaves local storage untouched.
            if (responseHolder.data?.responseCode == 200 && responseHolder.data?.responseData?.job != null) {
                MyBaseApp.instance.lHelper.saveJob(
                    responseHolder.data?.responseData?.job!!
                )
            }
        } else {
            result.error = Exception()

            val `object` = JSONObject()
            `object`.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            `object`.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            `object`.put("api_response_code", response.code())
            Analytics.logEvent("api_error", `object`)

        }
        liveData.value = result
    }

    override fun onFailure(call: Call<JobResponse>, t: Throwable) {
        // Throwables that are not Exceptions, such as an OutOfMemoryError, are replaced by a bare
        // Exception, so their cause is not kept.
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
