/*
 * Turns the outcome of an authorities request into a shared ApiResult and posts that same object
 * to the LiveData, so observers read either data or error from it. Timeouts in onFailure, and
 * unsuccessful or bodiless replies in onResponse, also emit an "api_error" analytics event keyed
 * by the request path.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.AuthoritiesResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class AuthoritiesCallback(
    private val result: ApiResult<AuthoritiesResponse?>,
    private val liveData: MutableLiveData<ApiResult<AuthoritiesResponse?>>
) : Callback<AuthoritiesResponse> {

    override fun onFailure(call: Call<AuthoritiesResponse>, t: Throwable) {
        // Throwables that are not Exceptions, such as an OutOfMemoryError, are replaced by a plain
        // Exception, so error always receives an Exception.
        result.error = t as? Exception?: Exception()
        liveData.value = result
        // ADD ANALYTICS TRACKING FOR CONNECTION TIMEOUT
        if(t.isConnectionTimeout()){
            val errorJson = JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                put("api_response", "Connection Timeout")
                put("api_response_code", -1)
            }
            Analytics.logEvent("api_error", errorJson)
        }
    }

    override fun onResponse(call: Call<AuthoritiesResponse>, response: Response<AuthoritiesResponse>) {
        // Both checks are needed: a 204 reply passes isSuccessful but has a null body, so it lands
        // in the error branch and is logged with code 204.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            result.error = Exception()
            val errorJson = JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                put("api_response_code", response.code())
            }
            Analytics.logEvent("api_error", errorJson)
        }
        liveData.value = result
    }
}
