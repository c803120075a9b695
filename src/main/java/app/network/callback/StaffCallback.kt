/*
 * Delivers the outcome of a staff request to observers through a shared result holder that both
 * callbacks fill and then post to the LiveData. On a successful response with a body, the staff
 * data held by source is saved through the local helper when its code is 200. Connection timeouts
 * and unsuccessful responses are logged to analytics.
 */
package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isResponseSuccessful
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.StaffResponse
import field.service.schedule.management.software.base.MyBaseApp
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StaffCallback(
    private val result: ApiResult<StaffResponse?>,
    private val liveData: MutableLiveData<ApiResult<StaffResponse?>>,
    private val source: ApiResult<StaffResponse?>
) : Callback<StaffResponse> {
    override fun onFailure(call: Call<StaffResponse>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        // Observers get the failure before any logging runs; only connection timeouts are logged,
        // with -1 as the code because no HTTP status exists.
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)) {
            val eventJson = JSONObject()
            eventJson.putRequestPathWithValue(call, "api_name", "api_response", "Connection Timeout")
            eventJson.put("api_response_code", -1)
            Analytics.logEvent("api_error", eventJson)
        }
    }

    override fun onResponse(call: Call<StaffResponse>, response: Response<StaffResponse>) {
        if (call.isResponseSuccessful("call", response, "response") && response.body() != null) {
            result.data = response.body()
            // Both the 200 code and non-null responseData are checked first, which is what keeps
            // the !! on the next line from throwing.
            if ((source.data as StaffResponse?)?.responseCode == 200 && (source.data as StaffResponse?)?.responseData != null) {
                MyBaseApp.instance.lHelper.saveStaff((source.data as StaffResponse?)!!.responseData!!)
            }
        } else {
            // An HTTP error and an empty body both end here; result.data keeps whatever it held
            // before and is handed to the analytics helper with the response.
            result.error = Exception()
            val eventJson = JSONObject()
            eventJson.putDecodedJsonField(call, "api_name", "api_response", response, result.data)
            eventJson.put("api_response_code", response.code())
            Analytics.logEvent("api_error", eventJson)
        }
        liveData.value = result
    }

}
