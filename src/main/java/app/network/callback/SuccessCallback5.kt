/*
 * Posts the result of a request whose body is a SuccessModel to observers, storing nothing
 * locally. Failures and unsuccessful responses set an error on the shared result, and connection
 * timeouts and bad responses are logged to analytics.
 */
package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isResponseSuccessful
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.SuccessModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuccessCallback5(
    private val result: ApiResult<SuccessModel?>,
    private val liveData: MutableLiveData<ApiResult<SuccessModel?>>
) : Callback<SuccessModel> {
    override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        // setValue needs the main thread, which is where Retrofit delivers enqueue callbacks on
        // Android by default.
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)) {
            val eventJson = JSONObject()
            eventJson.putRequestPathWithValue(call, "api_name", "api_response", "Connection Timeout")
            eventJson.put("api_response_code", -1)
            Analytics.logEvent("api_error", eventJson)
        }
    }

    override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
        if (call.isResponseSuccessful("call", response, "response") && response.body() != null) {
            result.data = response.body()
        } else {
            // A successful status with a null body is treated the same as an HTTP error; the
            // logged code is the real status, for example 200 or 500.
            result.error = Exception()
            val eventJson = JSONObject()
            eventJson.putDecodedJsonField(call, "api_name", "api_response", response, result.data)
            eventJson.put("api_response_code", response.code())
            Analytics.logEvent("api_error", eventJson)
        }
        liveData.value = result
    }

}
