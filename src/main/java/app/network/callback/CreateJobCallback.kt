/*
 * Handles the reply to a job-creation request. A successful reply with a body is stored in the
 * shared ApiResult. When the body's own responseCode is 200, its jobs and deleted jobs go to
 * lHelper.saveJobs. A non-2xx or empty reply, or a transport failure, sets an error and may log an
 * "api_error" event. Both paths end by pushing the ApiResult into the LiveData the repository
 * handed out.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.google.gson.Gson
import com.velrevo.model.MainJobResponse
import field.service.schedule.management.software.base.MyBaseApp
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreateJobCallback(
    private val result: ApiResult<MainJobResponse>,
    private val liveData: MutableLiveData<ApiResult<MainJobResponse>>,
    private val responseHolder: ApiResult<MainJobResponse>
) : Callback<MainJobResponse> {

    override fun onResponse(call: Call<MainJobResponse>, response: Response<MainJobResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // This reads through responseHolder, which sees the body just stored only because
            // JobRepository passes one ApiResult as both result and responseHolder. The 200 is the
            // body's field, not the HTTP status, and a null field fails the test.
            if (responseHolder.data?.responseCode == 200) {
                MyBaseApp.instance.lHelper.saveJobs(
                    responseHolder.data?.responseData?.jobs,
                    responseHolder.data?.responseData?.deletedJobs
                )
            }
        } else {
            // A plain Exception carries no detail; the HTTP status is reported only in the
            // analytics event below.
            result.error = Exception()
            val `object` = JSONObject()
            `object`.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            `object`.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            `object`.put("api_response_code", response.code())
            Analytics.logEvent("api_error", `object`)
        }
        liveData.value = result
    }

    override fun onFailure(call: Call<MainJobResponse>, t: Throwable) {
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
