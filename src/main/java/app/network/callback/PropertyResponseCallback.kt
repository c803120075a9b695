package app.network.callback

import analytics.core.Analytics as CoreAnalytics
import app.extensions.Analytics
import app.network.result.ApiResult
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.PropertyResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/**
 * Callback for PropertyResponse API calls
 *
 * @param result The ApiResult to populate with data or error
 * @param liveData The LiveData to emit the result to
 * @param sourceResult The original source result to check response code
 */
class PropertyResponseCallback(
    private val result: ApiResult<PropertyResponse>,
    private val liveData: MutableLiveData<ApiResult<PropertyResponse>>,
    private val sourceResult: ApiResult<PropertyResponse>
) : Callback<PropertyResponse> {

    /**
     * Every failure is emitted, but only connection timeouts are tracked as an "api_error" event,
     * with -1 as the response code because no HTTP response exists.
     */
    override fun onFailure(call: Call<PropertyResponse?>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        liveData.value = result

        if (Analytics.isConnectionTimeout(t)) {
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            obj.put("api_response", "Connection Timeout")
            obj.put("api_response_code", -1)
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
    }

    override fun onResponse(call: Call<PropertyResponse?>, response: Response<PropertyResponse?>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()

            // Only save to database if response code is 200 AND responseData has valid data
            if (sourceResult.data?.responseCode == 200 && sourceResult.data?.responseData != null) {
                // The double !! holds only because the line above checked both values for null and
                // nothing changes them between the check and this call.
                MyBaseApp.instance.lHelper.saveProperty(sourceResult.data!!.responseData!!)
            }
        } else {
            // This branch covers non-2xx codes and also a 2xx response with an empty body.
            // result.data is not set here, so the logged "api_response" is whatever data the
            // ApiResult already held.
            result.error = Exception()
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            obj.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            obj.put("api_response_code", response.code())
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
        // The value is emitted once per response, after the data or error is set, so observers
        // never see a half-filled result.
        liveData.value = result
    }
}
