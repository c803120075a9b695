/*
 * Handles the reply to a job-list fetch in the same way as job creation. The body lands in the
 * shared ApiResult, and a body responseCode of 200 sends the job list and deleted-job list to
 * lHelper.saveJobs. Every outcome is pushed to the LiveData. Errors reach observers as a bare
 * Exception and analytics as an "api_error" event.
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

class GetJobsCallback(
    private val result: ApiResult<MainJobResponse>,
    private val liveData: MutableLiveData<ApiResult<MainJobResponse>>,
    private val responseHolder: ApiResult<MainJobResponse>
) : Callback<MainJobResponse> {

    override fun onResponse(call: Call<MainJobResponse>, response: Response<MainJobResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // Both lists are read with safe calls and passed on unchanged, so either may arrive as
            // null.
            if (responseHolder.data?.responseCode == 200) {
                MyBaseApp.instance.lHelper.saveJobs(
                    responseHolder.data?.responseData?.jobs,
                    responseHolder.data?.responseData?.deletedJobs
                )
            }
        } else {
            result.error = Exception()
            val `object` = JSONObject()
            // Records only the request path, for example "/jobs", never the host or query string.
            // java.net.URL.getPath already drops the query, and substringBefore returns the whole
            // string when there is no "?".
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
