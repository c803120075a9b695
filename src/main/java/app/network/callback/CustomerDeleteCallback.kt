/*
 * Handles the reply to a customer delete call: on success it removes the customer with the given
 * id from local storage, then posts one ApiResult to the LiveData. Failures carry the throwable
 * and log an api_error event only for connection timeouts; unsuccessful replies carry a bare
 * Exception and are always logged.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import analytics.core.Analytics
import java.net.URLDecoder

class CustomerDeleteCallback(
    private val result: ApiResult<SuccessModel>,
    private val liveData: MutableLiveData<ApiResult<SuccessModel>>,
    private val responseHolder: ApiResult<SuccessModel>,
    private val customerId: Int,
) : retrofit2.Callback<SuccessModel> {
    override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        // Observers are notified before the timeout check and logging run.
        liveData.value = result
        if (app.extensions.Analytics.isConnectionTimeout(t)) {
            val props = JSONObject()
            props.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            props.put("api_response", "Connection Timeout")
            props.put("api_response_code", -1)
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", props)
        }
    }

    override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // responseHolder is the same ApiResult as result when built by CustomerRepository, so
            // this checks the body just stored; only a body responseCode of 200 triggers the local
            // delete.
            if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                MyBaseApp.instance.lHelper.deleteCustomerById(
                    customerId
                )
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
