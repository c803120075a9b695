/*
 * Delivers the outcome of a ContractResponse request into a LiveData. A successful non-null body
 * is stored in result.data, and anything else sets result.error. The same ApiResult is posted in
 * every case. Connection timeouts and unsuccessful responses also emit an api_error analytics
 * event that names the request path.
 */
package app.network.callback

import analytics.core.Analytics as CoreAnalytics
import app.extensions.Analytics
import app.network.result.ApiResult
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.ContractResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/**
 * Callback for ContractResponse API calls
 *
 * @param result The ApiResult to populate with data or error
 * @param liveData The LiveData to emit the result to
 */
class ContractResponseCallback(
    private val result: ApiResult<ContractResponse>,
    private val liveData: MutableLiveData<ApiResult<ContractResponse>>
) : Callback<ContractResponse> {

    override fun onFailure(call: Call<ContractResponse?>, t: Throwable) {
        // Errors that are not Exceptions are stored as a blank Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result

        // Other network failures reach observers but are not sent to analytics.
        if (Analytics.isConnectionTimeout(t)) {
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            obj.put("api_response", "Connection Timeout")
            obj.put("api_response_code", -1)
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
    }

    override fun onResponse(call: Call<ContractResponse?>, response: Response<ContractResponse?>) {
        // A 2xx status with an empty body counts as a failure.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            result.error = Exception()
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // The response field is the Gson JSON of result.data as it stands at this point,
            // URL-decoded as UTF-8.
            obj.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            obj.put("api_response_code", response.code())
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
        liveData.value = result
    }
}
