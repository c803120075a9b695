/*
 * Turns the outcome of a Retrofit call returning DownloadJobForm into the shared result object and
 * pushes it to the live data. A network failure stores the throwable as the error, and a timeout
 * is also logged as "api_error" with code -1. An HTTP response fills data on success, or sets an
 * error and logs the request path, decoded text and status code.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isInternetConnectionTimeOut
import app.extensions.Analytics.logEvent
import com.velrevo.model.DownloadJobForm
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/*
* Publishes a DownloadJobForm response (or the error) through the live data
* and reports failed calls as "api_error" events.
* */
class DownloadJobCallback(
    val result: ApiResult<DownloadJobForm?>,
    val liveData: MutableLiveData<ApiResult<DownloadJobForm?>>,
    val source: ApiResult<DownloadJobForm?>
): Callback<DownloadJobForm> {
    override fun onFailure(call: Call<DownloadJobForm>, t: Throwable) {
        // A non-Exception throwable such as an Error is replaced by a bare Exception, so the error
        // stored here is always an Exception instance.
        result.error = if (t !is Exception) Exception() else t
        // Observers receive the failed result before the timeout check, so every failure is
        // published and not only timeouts.
        liveData.value = result
        if (t.isInternetConnectionTimeOut()) {
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", "Connection Timeout")
            jsonObject.put("api_response_code", -1)
            logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
        }
    }

    override fun onResponse(call: Call<DownloadJobForm>, response: Response<DownloadJobForm>) {
        // A successful status with a null body, such as a 204 reply, falls through to the error
        // branch and is logged with code 204.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            if((source.data as DownloadJobForm?)?.responseCode?.toInt() ?: 0 == 200) {
            }
        } else {
            result.error = Exception()
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
            jsonObject.put("api_response_code", response.code())
            logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
        }
        // Both branches end here, so exactly one live data update happens per response.
        liveData.value = result
    }

}
