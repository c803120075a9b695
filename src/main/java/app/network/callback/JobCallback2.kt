/*
 * Delivers the outcome of a job request to observers by writing data or an error into the shared
 * result holder and posting that same holder to the LiveData. A successful response with a body
 * also stores the job held by source in the local helper. Connection timeouts and unsuccessful
 * responses are logged to analytics as api_error events.
 */
package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isResponseSuccessful
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.base.MyBaseApp
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobCallback2(
    private val result: ApiResult<JobResponse?>,
    private val liveData: MutableLiveData<ApiResult<JobResponse?>>,
    private val source: ApiResult<JobResponse?>
) : Callback<JobResponse> {
    override fun onFailure(call: Call<JobResponse>, t: Throwable) {
        // Throwables that are not Exceptions are replaced with a bare Exception, so the error
        // field only ever holds an Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)) {
            val eventJson = JSONObject()
            eventJson.putRequestPathWithValue(call, "api_name", "api_response", "Connection Timeout")
            eventJson.put("api_response_code", -1)
            Analytics.logEvent("api_error", eventJson)
        }
    }

    override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
        if (call.isResponseSuccessful("call", response, "response") && response.body() != null) {
            result.data = response.body()
            val job = (source.data as JobResponse?)?.responseData?.job
            // Saves only when source reports code 200 and carries a job; otherwise nothing is
            // stored, but the result is still posted below.
            if ((source.data as JobResponse?)?.responseCode == 200 && job != null) {
                MyBaseApp.instance.lHelper.saveJob(job)
            }
        } else {
            result.error = Exception()
            val eventJson = JSONObject()
            eventJson.putDecodedJsonField(call, "api_name", "api_response", response, result.data)
            eventJson.put("api_response_code", response.code())
            Analytics.logEvent("api_error", eventJson)
        }
        liveData.value = result
    }

}
