/*
 * Turns the job-forms reply into an ApiResult on liveData. A successful non-empty body becomes
 * result.data. Network failures, error statuses and empty bodies set result.error instead.
 * Timeouts and error replies are also logged as api_error events carrying the request path, the
 * response text and the status code.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.velrevo.model.JobFormsResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.Charset

class JobFormsCallback(private val result: ApiResult<JobFormsResponse?>, private val liveData: MutableLiveData<ApiResult<JobFormsResponse?>>) : Callback<JobFormsResponse> {

    override fun onFailure(call: Call<JobFormsResponse>, t: Throwable) {
        // A non-Exception Throwable becomes a blank Exception, so error always holds an Exception.
        result.error = t as? Exception ?: Exception()
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)){
            val bundleApiError = JSONObject()
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            bundleApiError.put("api_response", "Connection Timeout")
            // -1 stands for the missing HTTP status when the call timed out.
            bundleApiError.put("api_response_code", -1)
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }
    }

    override fun onResponse(call: Call<JobFormsResponse>, response: Response<JobFormsResponse>) {
        // Before any processing, Response::isSuccessful should be called.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            // A 2xx reply with a null body also lands here and is logged with its 2xx code and
            // empty text.
            result.error = Exception()
            val bundleApiError = JSONObject()
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // Empty when errorBody is null; reading the bytes consumes the body.
            val err = response.errorBody()?.bytes()?.toString(Charset.forName("UTF-8")) ?: ""


            bundleApiError.put("api_response", err)
            bundleApiError.put("api_response_code", response.code())
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }

        // Runs after both branches, so observers see exactly one update per reply.
        liveData.value = result
    }

}
