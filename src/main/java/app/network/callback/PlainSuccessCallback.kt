/*
 * Reports a SuccessModel request to its observer through an ApiResult and a MutableLiveData,
 * without saving anything locally. Exactly one of result.data or result.error is set per call,
 * then the LiveData is updated once. Timeouts and non-successful HTTP responses also raise
 * "api_error" analytics events.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.SuccessModel
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PlainSuccessCallback(
    private val result: ApiResult<SuccessModel?>,
    private val liveData: MutableLiveData<ApiResult<SuccessModel?>>
) : Callback<SuccessModel?> {
    override fun onFailure(
        call: Call<SuccessModel?>,
        t: Throwable
    ) {
        // Non-Exception throwables become an empty Exception, dropping their original details.
        val e= if(t is Exception) t else  Exception()
        result.error = e
        liveData.setValue(result)
        // Failures other than timeouts are not logged, only published.
        if (Analytics.isConnectionTimeout(t)) {
            val eventProperties = JSONObject()
            eventProperties.putRequestPathWithValue(
                call = call,
                param = "api_name",
                value = "api_response",
                apiResponse = "Connection Timeout"
            )
            eventProperties.put("api_response_code", -1)
            Analytics.logEvent(analytics.core.Analytics.instance, "api_error", eventProperties)
        }
    }

    override fun onResponse(
        call: Call<SuccessModel?>,
        response: Response<SuccessModel?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            // The body is taken as given; any status field inside SuccessModel is left for the
            // observer to check.
            result.data = response.body()
        } else {
            // A 2xx response with an empty body lands here too, logged with its 2xx code.
            result.error = Exception()
            val eventProperties = JSONObject()
            eventProperties.putDecodedJsonField(
                call = call,
                param = "api_name",
                value = "api_response",
                httpResponse = response,
                apiResponse = result.data
            )
            eventProperties.put("api_response_code", response.code())
            Analytics.logEvent(analytics.core.Analytics.instance, "api_error", eventProperties)
        }
        // setValue must run on the main thread.
        liveData.setValue(result)
    }

}
