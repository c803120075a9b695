/*
 * Delivers the reply to a single-job fetch to the caller's LiveData without touching local
 * storage, unlike the other job callbacks. A successful reply with a body becomes result.data.
 * Anything else becomes a generic error plus an "api_error" event, and transport failures log an
 * event only on timeout.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.google.gson.Gson
import com.velrevo.model.JobResponse
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetJobCallback(
    private val result: ApiResult<JobResponse>,
    private val liveData: MutableLiveData<ApiResult<JobResponse>>
) : Callback<JobResponse> {

    override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            // Reached for non-2xx codes and also for a 2xx reply whose body is null.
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
        result.error = if (t is Exception) t else Exception()
        // Observers are notified before the timeout event is built, so they already have the
        // result even if the analytics code throws.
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
