package app.network.callback

import analytics.core.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.UserResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/**
 * Standalone variant of the repository callbacks for user responses. It does no local caching and
 * only maps the response into ApiResult.
 */
class UserResponseCallback(private val result: ApiResult<UserResponse?>, private val liveData: MutableLiveData<ApiResult<UserResponse?>>) : Callback<UserResponse?> {
    override fun onFailure(call: Call<UserResponse?>, t: Throwable) {
        // Non-Exception throwables become an empty Exception because ApiResult.error is typed
        // Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        if (app.extensions.Analytics.isConnectionTimeout(t)) {
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", "Connection Timeout")
            jsonObject.put("api_response_code", -1)
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
        }
    }

    override fun onResponse(call: Call<UserResponse?>, response: Response<UserResponse?>) {
        // A successful status with an empty body is treated as an error.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            result.error = Exception()
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
            jsonObject.put("api_response_code", response.code())
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
        }
        // Emitted exactly once per response, whatever the branch.
        liveData.value = result
    }
}
