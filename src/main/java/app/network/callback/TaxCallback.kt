/*
 * Handles the tax reply. A successful non-empty body goes into result. If responseHolder's data
 * has responseCode 200 and a non-null tax inside responseData, that tax is saved locally. Network
 * failures and error replies set result.error and send an api_error event with path, body text and
 * status. Result is then always pushed to liveData.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.velrevo.model.TaxResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.Charset

class TaxCallback(private val result: ApiResult<TaxResponse?>, private val liveData: MutableLiveData<ApiResult<TaxResponse?>>, private val responseHolder: ApiResult<TaxResponse?>) : Callback<TaxResponse> {

    override fun onFailure(call: Call<TaxResponse>, t: Throwable) {
        // Errors and other non-Exception Throwables become a blank Exception.
        result.error = t as? Exception ?: Exception()
        liveData.value = result
        // Only timeouts are reported, with code -1 in place of an HTTP status.
        if (Analytics.isConnectionTimeout(t)){
            val bundleApiError = JSONObject()
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            bundleApiError.put("api_response", "Connection Timeout")
            bundleApiError.put("api_response_code", -1)
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }
    }

    override fun onResponse(call: Call<TaxResponse>, response: Response<TaxResponse>) {
        // Before any processing, Response::isSuccessful should be called.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            if ((responseHolder.data as TaxResponse?)?.responseCode == 200){
                (responseHolder.data as TaxResponse?)?.responseData?.tax?.let {
                    MyBaseApp.instance.lHelper.saveTax(it)
                }
            }
        } else {
            // Also reached when a 2xx reply has no body.
            result.error = Exception()
            val bundleApiError = JSONObject()
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // Empty when errorBody is null; reading the bytes consumes the body.
            val err = response.errorBody()?.bytes()?.toString(Charset.forName("UTF-8")) ?: ""


            bundleApiError.put("api_response", err)
            bundleApiError.put("api_response_code", response.code())
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }

        // setValue needs the main thread, which Retrofit's default Android callback executor
        // provides.
        liveData.value = result
    }

}
