/*
 * Handles the reply to a job update sent with optional coordinates. A successful, non-empty reply
 * whose responseCode is 200 and which carries a job updates local storage in three steps: the
 * invoice id, then the single job, then the job list with deleted visit ids. Other outcomes set an
 * error on the shared ApiResult and may log an "api_error" event. The LiveData is set once per
 * call either way.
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

class UpdateJobLocationCallback(
    private val result: ApiResult<JobResponse>,
    private val liveData: MutableLiveData<ApiResult<JobResponse>>,
    private val responseHolder: ApiResult<JobResponse>
) : Callback<JobResponse> {

    override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // The whole save sequence is skipped when job is null, even if the jobs list is
            // filled.
            if (responseHolder.data?.responseCode == 200 && responseHolder.data?.responseData?.job != null) {
                // invoice id of the first top-level job (no parent)
                MyBaseApp.instance.lHelper.saveInvoiceId(
                    responseHolder.data?.responseData?.jobs?.firstOrNull {
                        // Example: jobs [parentJobId 5, invoiceId 9] then [parentJobId 0,
                        // invoiceId 42] saves 42. No match, a null list or a null invoiceId saves
                        // 0.
                        it.parentJobId == null || it.parentJobId == 0
                    }?.invoiceId ?: 0
                )

                MyBaseApp.instance.lHelper.saveJob(
                    responseHolder.data?.responseData?.job!!
                )
                // Here the second list is deletedVisitIds, not the deletedJobs that the create and
                // list callbacks pass.
                MyBaseApp.instance.lHelper.saveJobs(
                    responseHolder.data?.responseData?.jobs,
                    responseHolder.data?.responseData?.deletedVisitIds,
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
