package app.network.callback

import app.extensions.Analytics
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import app.network.result.ApiResult
import com.velrevo.model.ContractResponse
import field.service.schedule.management.software.base.MyBaseApp
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles a ContractResponse and stores the contract locally when the held response reports code
 * 200.
 */
class CreateContractCallback(
    private val result: ApiResult<ContractResponse?>,
    private val liveData: MutableLiveData<ApiResult<ContractResponse?>>,
    private val responseHolder: ApiResult<ContractResponse?>
) : Callback<ContractResponse?> {
    override fun onFailure(
        call: Call<ContractResponse?>,
        t: Throwable
    ) {
        // A non-Exception Throwable is replaced by a bare Exception, so its details are not kept.
        val e = if (t is Exception) t else Exception()
        result.error = e
        liveData.setValue(result)
        // Only timeouts produce an analytics event, with -1 as the code because there is no HTTP
        // status.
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
        call: Call<ContractResponse?>,
        response: Response<ContractResponse?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // The checks read responseHolder.data, not the body just stored, so what gets saved
            // depends on what the caller put in responseHolder.
            if ((responseHolder.data as ContractResponse?)?.responseCode == 200) {
                if ((responseHolder.data as ContractResponse?)?.responseData != null) {
                    if ((responseHolder.data as ContractResponse?)?.responseData?.contract != null) {
                        // The null checks above make the !! hold as long as responseHolder.data
                        // does not change between the reads.
                        MyBaseApp.instance.lHelper.saveContract((responseHolder.data as ContractResponse?)?.responseData?.contract!!)
                    }
                }
            }

        } else {
            // Empty bodies and non-2xx statuses both land here and are logged with the real HTTP
            // code.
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
        // Observers are notified only after the contract has been saved.
        liveData.setValue(result)    }
}
