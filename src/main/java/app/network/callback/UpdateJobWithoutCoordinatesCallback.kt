/*
 * Handles the reply to a job update sent without coordinates, which JobRepository uses whenever
 * latitude or longitude is missing. A successful reply with responseCode 200 and a job is saved
 * through lHelper. A parent status update follows when parentJobStatus is present and not -1.
 * Every other outcome becomes an error on the shared ApiResult. The LiveData gets the result after
 * any local writes or error handling.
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

class UpdateJobWithoutCoordinatesCallback(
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
                // Example: parentJobStatus -1 or absent leaves the parent alone, while
                // parentJobStatus 2 on a job whose parentJobId is null calls
                // updateParentJobStatus(0, 2).
                if ((responseHolder.data?.responseData?.parentJobStatus ?: -1) != -1) {
                    MyBaseApp.instance.lHelper.updateParentJobStatus(
                        responseHolder.data?.responseData?.job?.parentJobId ?: 0,
                        responseHolder.data?.responseData?.parentJobStatus ?: 1
                    )
                }
            }
        } else {
            // Only the error is set; data keeps its earlier value, which is what the api_response
            // entry below serializes.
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
        liveData.value = result
        // Analytics.isConnectionTimeout decides which failures are logged, each with response code
        // -1 because onFailure has no HTTP reply.
        if (Analytics.isConnectionTimeout(t)) {
            val `object` = JSONObject()
            `object`.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            `object`.put("api_response", "Connection Timeout")
            `object`.put("api_response_code", -1)
            Analytics.logEvent("api_error", `object`)
        }
    }

}
