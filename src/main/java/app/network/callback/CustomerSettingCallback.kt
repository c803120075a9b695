/*
 * Receives the customer-setting Retrofit response, fills the shared ApiResult with the body or an
 * error, and publishes that result to the LiveData from both callbacks. Timeouts and unsuccessful
 * or empty responses are reported as api_error analytics events with the request path and the
 * status code, which is -1 for a timeout.
 */
package app.network.callback

import app.network.result.ApiResult
import analytics.core.Analytics
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.CustomerSettingResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class CustomerSettingCallback(
    val result: ApiResult<CustomerSettingResponse>,
    val liveData: MutableLiveData<ApiResult<CustomerSettingResponse>>
) : Callback<CustomerSettingResponse> {

    override fun onFailure(call: Call<CustomerSettingResponse>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()

        liveData.value = result

        if (app.extensions.Analytics.isConnectionTimeout(t)) {
            val params = JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                put("api_response", "Connection Timeout")
                put("api_response_code", -1)
            }
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", params)
        }
    }

    override fun onResponse(call: Call<CustomerSettingResponse>, response: Response<CustomerSettingResponse>) {

        // A 2xx status with a null body counts as an error and takes the else branch.
        if (response.isSuccessful && response.body() != null) {

            result.data = response.body()

        } else {
            // The error carries no message; the HTTP code goes only to analytics, not to
            // observers.
            result.error = Exception()
            val parameters = JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                put("api_response_code", response.code())
            }
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", parameters)

        }
        // This is set on both branches, so observers get one update per response.
        liveData.value = result
    }
}
