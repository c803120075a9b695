/*
 * Completes a sync request by posting the response to observers and, when source reports code 200
 * with data, handing that data to the local helper's saveSync. A Stripe connect URL in the synced
 * data is also kept on the application instance. Failures set an error on the shared result, and
 * connection timeouts and unsuccessful responses are logged to analytics.
 */
package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isResponseSuccessful
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.SyncingResponse
import field.service.schedule.management.software.base.MyBaseApp
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SyncCallback(
    private val result: ApiResult<SyncingResponse?>,
    private val liveData: MutableLiveData<ApiResult<SyncingResponse?>>,
    private val source: ApiResult<SyncingResponse?>,
    private val forceSync: Boolean
) : Callback<SyncingResponse> {
    override fun onFailure(call: Call<SyncingResponse>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)) {
            val eventJson = JSONObject()
            eventJson.putRequestPathWithValue(call, "api_name", "api_response", "Connection Timeout")
            eventJson.put("api_response_code", -1)
            Analytics.logEvent("api_error", eventJson)
        }
    }

    override fun onResponse(call: Call<SyncingResponse>, response: Response<SyncingResponse>) {
        if (call.isResponseSuccessful("call", response, "response") && response.body() != null) {
            result.data = response.body()
            if ((source.data as SyncingResponse?)?.responseCode == 200 && (source.data as SyncingResponse?)?.responseData != null) {
                // Runs only after both the 200 code and non-null responseData were checked, so the
                // !! here cannot throw.
                MyBaseApp.instance.lHelper.saveSync((source.data as SyncingResponse?)!!.responseData!!, forceSync)
                // The URL is copied only when present, so a sync without one leaves the earlier
                // emptyText value unchanged.
                if ((source.data as SyncingResponse?)?.responseData?.stripeConnectUrl != null) {
                    MyBaseApp.instance.emptyText = (source.data as SyncingResponse?)?.responseData?.stripeConnectUrl!!
                }
            }
        } else {
            // An HTTP error and a null body both end here; the logged code comes from
            // response.code().
            result.error = Exception()
            val eventJson = JSONObject()
            eventJson.putDecodedJsonField(call, "api_name", "api_response", response, result.data)
            eventJson.put("api_response_code", response.code())
            Analytics.logEvent("api_error", eventJson)
        }
        liveData.value = result
    }

}
