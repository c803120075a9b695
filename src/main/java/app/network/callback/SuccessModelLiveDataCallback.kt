/*
 * Feeds the result of a Retrofit call returning SuccessModel into a shared result object and posts
 * it to the live data. If the call fails at the transport level, the error is set from the
 * throwable, and a timeout is additionally reported as "api_error" with code -1. If an HTTP
 * response arrives, a non-null successful body becomes the data; anything else sets an error and
 * reports the path, decoded text and status code.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isInternetConnectionTimeOut
import app.extensions.Analytics.logEvent
import com.velrevo.model.SuccessModel
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/*
* Publishes a SuccessModel response (or the error) through the live data
* and reports failed calls as "api_error" events.
* */
class SuccessModelLiveDataCallback(val result: ApiResult<SuccessModel?>, val liveData: MutableLiveData<ApiResult<SuccessModel?>>): Callback<SuccessModel> {
    override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
        // Errors and other non-Exception throwables become a bare Exception, keeping the stored
        // error an Exception.
        result.error = if (t !is Exception) Exception() else t
        // Posting happens before analytics, so a failed timeout check or logging step does not
        // delay observers.
        liveData.value = result
        if (t.isInternetConnectionTimeOut()) {
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", "Connection Timeout")
            jsonObject.put("api_response_code", -1)
            logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
        }
    }

    override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
        // A null body counts as failure even when the status is 2xx, e.g. 204 is reported with
        // code 204.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            // The Exception set here carries no message.
            result.error = Exception()
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
            jsonObject.put("api_response_code", response.code())
            logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
        }
        // The single update covers both branches.
        liveData.value = result
    }

}
