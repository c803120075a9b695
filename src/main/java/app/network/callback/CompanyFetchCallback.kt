/*
 * Turns one company request into a single ApiResult posted to a LiveData, saving returned customer
 * data locally on success. Failures store the error and log an api_error event only for connection
 * timeouts; unsuccessful replies store a bare Exception and always log.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.CompanyResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import analytics.core.Analytics
import java.net.URLDecoder

class CompanyFetchCallback(
    private val result: ApiResult<CompanyResponse>,
    private val liveData: MutableLiveData<ApiResult<CompanyResponse>>,
    private val source: ApiResult<CompanyResponse>,
) : retrofit2.Callback<CompanyResponse> {
    override fun onFailure(call: Call<CompanyResponse>, t: Throwable) {
        // Non-Exception throwables such as Error become an empty Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        if (app.extensions.Analytics.isConnectionTimeout(t)) {
            val props = JSONObject()
            props.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            props.put("api_response", "Connection Timeout")
            props.put("api_response_code", -1)
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", props)
        }
    }

    override fun onResponse(call: Call<CompanyResponse>, response: Response<CompanyResponse>) {
        // A 2xx reply with no body is treated as an error.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // Checks source rather than result; when callers pass the same object for both, this
            // reads the body just stored. 200 is the body's responseCode field, not the HTTP
            // status.
            if (source.data != null && source.data?.responseCode == 200) {
                source.data?.responseData?.customerdata?.let {
                    MyBaseApp.instance.lHelper.saveCustomers(
                        it.customers, false, it.deletedCustomers
                    )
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
        // Posted after any local save, so observers get one value per response.
        liveData.setValue(result)
    }
}
