/*
 * Turns the outcome of a company templates request into a single ApiResult and publishes it on the
 * caller's LiveData. A usable response stores the body in result.data. A non-2xx status or a
 * missing body sets a plain Exception and sends an api_error analytics event with the status code.
 * A network failure stores the throwable and sends an event only when the failure is a connection
 * timeout.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import analytics.core.Analytics
import app.util.isConnectionTimeout
import app.extensions.logEvent
import com.google.gson.Gson
import com.velrevo.model.CompanyTemplatesResponse
import app.network.result.ApiResult
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class CompanyTemplatesCallback(
    val result: ApiResult<CompanyTemplatesResponse?>,
    val liveData: MutableLiveData<ApiResult<CompanyTemplatesResponse?>>,
    val resultSource: ApiResult<CompanyTemplatesResponse?>
) : Callback<CompanyTemplatesResponse> {
    override fun onFailure(call: Call<CompanyTemplatesResponse>, t: Throwable) {
        // Throwables that are not Exceptions, such as Errors, are replaced by a bare Exception
        // with no message or cause.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result

        // The result is published before this block, so observers get the error even if building
        // the event throws. Other failure kinds publish without any analytics event.
        if (t.isConnectionTimeout()) {
            val eventPayloadJson = JSONObject()
            // The event carries only the URL path, without host or query, so calls to one endpoint
            // group under the same api_name.
            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            eventPayloadJson.put("api_response", "Connection Timeout")
            eventPayloadJson.put("api_response_code", -1)
            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }
    }

    override fun onResponse(
        call: Call<CompanyTemplatesResponse>,
        response: Response<CompanyTemplatesResponse>
    ) {
        // Both checks matter: an HTTP 200 with no body goes to the error branch and is logged with
        // code 200, and a 404 is logged with 404.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            val previousData = resultSource.data as CompanyTemplatesResponse?
            // The response code is read but not used.
            previousData?.responseCode?.let { currentResponseCode ->
                currentResponseCode.toInt()
            }

        } else {
            result.error = Exception()

            val eventPayloadJson = JSONObject()
            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            eventPayloadJson.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            eventPayloadJson.put("api_response_code", response.code())
            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }
        // Publishing here covers both branches. On success, result.error keeps whatever value it
        // already had.
        liveData.value = result
    }
}
