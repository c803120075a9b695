/*
 * Delivers the outcome of a CustomerResponse request to LiveData observers as an ApiResult. When
 * the server reports responseCode 200 it also stores the customer details locally through lHelper.
 * A failure or an unsuccessful response fills result.error and may send an "api_error" analytics
 * event. Each path ends with exactly one setValue on the given LiveData.
 */
package app.network.callback

import app.extensions.Analytics
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import app.network.result.ApiResult
import com.velrevo.model.Customer
import com.velrevo.model.CustomerResponse
import field.service.schedule.management.software.base.MyBaseApp
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CustomerCallback(
    private val result: ApiResult<CustomerResponse?>,
    private val liveData: MutableLiveData<ApiResult<CustomerResponse?>>,
    private val responseHolder: ApiResult<CustomerResponse?>
) : Callback<CustomerResponse?> {
    override fun onFailure(
        call: Call<CustomerResponse?>,
        t: Throwable
    ) {
        // Errors that are not Exceptions lose their type and message here.
        val e = if (t is Exception) t else Exception()
        result.error = e
        // Observers are notified before the timeout event is built, so logging cannot delay the
        // error reaching the UI.
        liveData.setValue(result)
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
        call: Call<CustomerResponse?>,
        response: Response<CustomerResponse?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // HTTP success alone does not save anything: a body with a responseCode other than 200
            // is still published as data, with no error, but is not stored.
            if ((responseHolder.data as CustomerResponse?)?.responseCode == 200) {
                val customer: Customer? =
                    (responseHolder.data as CustomerResponse?)?.responseData?.customerDetails
                // When customerDetails is missing, saveCustomer is skipped and nothing is written.
                if (customer != null) {
                    MyBaseApp.instance.lHelper.saveCustomer(customer)
                }
            }
        } else {
            // Analytics gets whatever result.data already holds, because this branch does not set
            // it.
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
        liveData.setValue(result)
    }
}
