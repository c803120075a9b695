/*
 * Reports the team-setting reply through liveData. A successful non-empty body becomes
 * result.data, and nothing is stored locally. Failures and error replies set result.error.
 * Timeouts and error statuses are also sent to analytics as api_error with the request path,
 * response text and status code.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.velrevo.model.TeamSettingResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.Charset

class TeamSettingCallback(private val result: ApiResult<TeamSettingResponse?>, private val liveData: MutableLiveData<ApiResult<TeamSettingResponse?>>) : Callback<TeamSettingResponse> {

    override fun onFailure(call: Call<TeamSettingResponse>, t: Throwable) {
        // A Throwable that is not an Exception is stored as a blank Exception.
        result.error = t as? Exception ?: Exception()
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)){
            val bundleApiError = JSONObject()
            // Only the path is kept as api_name; a timeout is logged with code -1.
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            bundleApiError.put("api_response", "Connection Timeout")
            bundleApiError.put("api_response_code", -1)
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }
    }

    override fun onResponse(call: Call<TeamSettingResponse>, response: Response<TeamSettingResponse>) {
        // Before any processing, Response::isSuccessful should be called.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()

        } else {
            // Covers non-2xx statuses and 2xx replies with an empty body.
            result.error = Exception()
            val bundleApiError = JSONObject()
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // Empty if errorBody is null; reading the bytes consumes the body.
            val err = response.errorBody()?.bytes()?.toString(Charset.forName("UTF-8")) ?: ""


            bundleApiError.put("api_response", err)
            bundleApiError.put("api_response_code", response.code())
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }

        // Posted after either branch, so each reply produces exactly one update.
        liveData.value = result
    }

}
