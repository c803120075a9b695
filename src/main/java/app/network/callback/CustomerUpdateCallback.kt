/*
 * Handles the reply to a customer update: a successful body with responseCode 200 has its customer
 * details saved locally, and one ApiResult is then posted to the LiveData. Network failures store
 * the throwable and log an api_error event only for connection timeouts; unsuccessful HTTP replies
 * store a bare Exception and always log one.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.CustomerResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import analytics.core.Analytics
import java.net.URLDecoder

class CustomerUpdateCallback(
    private val result: ApiResult<CustomerResponse>,
    private val liveData: MutableLiveData<ApiResult<CustomerResponse>>,
    private val responseHolder: ApiResult<CustomerResponse>,
) : retrofit2.Callback<CustomerResponse> {
    override fun onFailure(call: Call<CustomerResponse>, t: Throwable) {
        // An Error or other non-Exception throwable is swapped for an empty Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        if (app.extensions.Analytics.isConnectionTimeout(t)) {
            val props = JSONObject()
            props.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            props.put("api_response", "Connection Timeout")
            // -1 stands for no HTTP status, since the request never got a reply.
            props.put("api_response_code", -1)
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", props)
        }
    }

    override fun onResponse(call: Call<CustomerResponse>, response: Response<CustomerResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // Reads responseHolder, which CustomerRepository passes as the same object as result,
            // so this tests the body set just above.
            if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                responseHolder.data?.responseData?.customerDetails?.let {
                    MyBaseApp.instance.lHelper.saveCustomer(it)
                }
            }
        } else {
            result.error = Exception()
            val props = JSONObject()
            props.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            props.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
            props.put("api_response_code", response.code())
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", props)
        }
        liveData.setValue(result)
    }

}
