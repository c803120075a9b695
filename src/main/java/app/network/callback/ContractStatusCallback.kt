/*
 * Turns the outcome of a Retrofit request for a ContractResponse into an ApiResult posted on a
 * MutableLiveData. When the server's responseCode is 200 it also saves the returned contract and
 * its invoice id through MyBaseApp.instance.lHelper. onFailure and the failing branch of
 * onResponse put an Exception in result.error, while a successful response puts the body in
 * result.data. Each path ends in one liveData.setValue call, and timeouts and HTTP errors are also
 * reported as "api_error" analytics events.
 */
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

class ContractStatusCallback(
    private val result: ApiResult<ContractResponse?>,
    private val liveData: MutableLiveData<ApiResult<ContractResponse?>>,
    private val responseHolder: ApiResult<ContractResponse?>
) : Callback<ContractResponse?> {
    override fun onFailure(
        call: Call<ContractResponse?>,
        t: Throwable
    ) {
        // A Throwable that is not an Exception is replaced by a new Exception with no message or
        // cause, because result.error holds an Exception.
        val e = if (t is Exception) t else Exception()
        result.error = e
        liveData.setValue(result)
        // Only timeouts are logged, with -1 as api_response_code because no HTTP response exists;
        // other failures reach observers without an event.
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
            // These checks read responseHolder, not result, so they see the body stored just above
            // only when the caller passes one ApiResult for both.
            if ((responseHolder.data as ContractResponse?)?.responseCode == 200) {
                if ((responseHolder.data as ContractResponse?)?.responseData != null) {
                    if ((responseHolder.data as ContractResponse?)?.responseData?.contract != null) {
                        // A contract whose invoiceId is null is saved with invoice id 0.
                        MyBaseApp.instance.lHelper.saveInvoiceId(
                            (responseHolder.data as ContractResponse?)?.responseData?.contract?.invoiceId ?: 0
                        )
                        MyBaseApp.instance.lHelper.saveContract(
                            (responseHolder.data as ContractResponse?)?.responseData?.contract!!
                        )
                    }
                }
            }
        } else {
            // Covers HTTP error codes and successful responses with no body; the real code goes to
            // analytics, not into result.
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
        // Runs after either branch. LiveData.setValue must be called on the main thread, so this
        // relies on the callback being delivered there.
        liveData.setValue(result)
    }
}
