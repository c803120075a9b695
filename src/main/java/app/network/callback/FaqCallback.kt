/*
 * Handles the FAQ request callback the same way as the other callbacks. The outcome lands in a
 * single ApiResult that is pushed to the LiveData on both success and failure. Only a 2xx status
 * with a non-null body counts as data. Every other response, and any connection timeout, also
 * sends an api_error analytics event naming the URL path and a status code.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import analytics.core.Analytics
import app.util.isConnectionTimeout
import app.extensions.logEvent
import com.google.gson.Gson
import com.velrevo.model.FaqResponse
import app.network.result.ApiResult
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class FaqCallback(
    val result: ApiResult<FaqResponse?>,
    val liveData: MutableLiveData<ApiResult<FaqResponse?>>
) : Callback<FaqResponse> {

    override fun onFailure(call: Call<FaqResponse>, t: Throwable) {
        // An Error or other non-Exception throwable becomes an empty Exception, so its details are
        // lost.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result

        if (t.isConnectionTimeout()) {
            val eventPayloadJson = JSONObject()

            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            eventPayloadJson.put("api_response", "Connection Timeout")

            // -1 marks a timeout, where no HTTP status exists.
            eventPayloadJson.put("api_response_code", -1)

            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }
    }

    override fun onResponse(call: Call<FaqResponse>, response: Response<FaqResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            result.error = Exception()

            val eventPayloadJson = JSONObject()

            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))

            eventPayloadJson.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            // For a 503, for example, the event carries 503. An empty 200 body carries 200.
            eventPayloadJson.put("api_response_code", response.code())

            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }

        // LiveData.setValue throws off the main thread, so this callback must be delivered there.
        liveData.value = result
    }
}
