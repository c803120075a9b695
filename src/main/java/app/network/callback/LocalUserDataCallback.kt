/*
 * Turns a LocalUserDataResponse reply into an ApiResult emitted through a MutableLiveData.
 * onResponse treats only a 2xx status with a non-null body as data. Every other reply becomes a
 * blank Exception plus an api_error event carrying the path, the serialized result.data and the
 * HTTP code. onFailure keeps the thrown Exception and logs analytics only for connection timeouts,
 * using -1 as the code.
 */
package app.network.callback

import analytics.core.Analytics as CoreAnalytics
import app.extensions.Analytics
import app.network.result.ApiResult
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.LocalUserDataResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/**
 * Callback for LocalUserDataResponse API calls
 *
 * @param result ApiResult<LocalUserDataResponse> for populating result
 * @param liveData MutableLiveData to emit result to
 */
class LocalUserDataCallback(
    private val result: ApiResult<LocalUserDataResponse>,
    private val liveData: MutableLiveData<ApiResult<LocalUserDataResponse>>
) : Callback<LocalUserDataResponse> {

    override fun onFailure(call: Call<LocalUserDataResponse?>, t: Throwable) {
        // A Throwable that is not an Exception, such as an Error, is replaced by a plain
        // Exception.
        result.error = if (t is Exception) t else Exception()
        // This value is set before the timeout check, so observers are notified for every failure.
        liveData.value = result

        if (Analytics.isConnectionTimeout(t)) {
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            obj.put("api_response", "Connection Timeout")
            obj.put("api_response_code", -1)
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
    }

    override fun onResponse(call: Call<LocalUserDataResponse?>, response: Response<LocalUserDataResponse?>) {
        // Both checks are needed, because Retrofit can report success with no body.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()

        } else {
            result.error = Exception()
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            obj.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            obj.put("api_response_code", response.code())
            // The event name api_error is shared with the timeout path; the two cases differ only
            // in response and code.
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
        // This is the single emission for any HTTP reply, in both branches.
        liveData.value = result
    }
}
