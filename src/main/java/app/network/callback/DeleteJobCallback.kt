/*
 * Handles the reply to a job-deletion request and, when the server confirms it, removes the job
 * from local storage by the id captured at construction. Failed HTTP replies and transport errors
 * mark the ApiResult with an error. An "api_error" analytics event is logged for non-2xx replies
 * and for timeouts.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.google.gson.Gson
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DeleteJobCallback(
    private val result: ApiResult<SuccessModel>,
    private val liveData: MutableLiveData<ApiResult<SuccessModel>>,
    private val responseHolder: ApiResult<SuccessModel>,
    private val jobId: Int
) : Callback<SuccessModel> {

    override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            if (responseHolder.data?.responseCode == 200) {
                // Deletes by the constructor's jobId rather than anything in the reply, so each
                // callback instance belongs to exactly one job.
                MyBaseApp.instance.lHelper.deleteJobById(jobId)
            }
        } else {
            result.error = Exception()

            val `object` = JSONObject()
            `object`.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // Gson writes result.data as JSON, and URLDecoder turns %-escapes and '+' back into
            // text. This branch sets no data itself, so the logged value is whatever the ApiResult
            // already held.
            `object`.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            `object`.put("api_response_code", response.code())
            Analytics.logEvent("api_error", `object`)
        }
        liveData.value = result
    }

    override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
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
