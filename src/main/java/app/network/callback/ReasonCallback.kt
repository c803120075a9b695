/*
 * Completes a reason request by writing the body or an error into the shared ApiResult and posting
 * it to the LiveData. Timeouts and unsuccessful or empty replies are also reported as "api_error"
 * events with the request path and a status code.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.ReasonModel
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class ReasonCallback(
    private val result: ApiResult<ReasonModel?>,
    private val liveData: MutableLiveData<ApiResult<ReasonModel?>>
) : Callback<ReasonModel> {

    override fun onFailure(call: Call<ReasonModel>, t: Throwable) {
        // Throwables that are not Exceptions are replaced by a plain Exception, which drops their
        // message.
        result.error = t as? Exception?: Exception()
        liveData.value = result
        // ADD ANALYTICS TRACKING FOR CONNECTION TIMEOUT
        if(t.isConnectionTimeout()){
        // The code -1 is used because a timed-out call has no HTTP response to read a status from.
        val errorJson = JSONObject().apply {
            put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            put("api_response", "Connection Timeout")
            put("api_response_code", -1)
        }
        Analytics.logEvent("api_error", errorJson)
    }
    }

    override fun onResponse(call: Call<ReasonModel>, response: Response<ReasonModel>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            // A bare Exception carries no message; the reply's status is kept only in the
            // analytics event below.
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
