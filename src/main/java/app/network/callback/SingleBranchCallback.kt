/*
 * Handles the single-branch reply. A successful non-empty body is stored in result. When
 * responseHolder's data reports responseCode 200, its responseData is also saved through the app's
 * local helper. Failures and error replies set result.error and log an api_error analytics event.
 * Either way, result is then set on liveData.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.velrevo.model.SingleBranchResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.Charset

class SingleBranchCallback(private val result: ApiResult<SingleBranchResponse?>, private val liveData: MutableLiveData<ApiResult<SingleBranchResponse?>>, private val responseHolder: ApiResult<SingleBranchResponse?>) : Callback<SingleBranchResponse> {

    override fun onFailure(call: Call<SingleBranchResponse>, t: Throwable) {
        // A non-Exception Throwable becomes a blank Exception.
        result.error = t as? Exception ?: Exception()
        liveData.value = result
        // Only connection timeouts are logged; the -1 code marks that there is no HTTP status.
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

    override fun onResponse(call: Call<SingleBranchResponse>, response: Response<SingleBranchResponse>) {
        // Before any processing, Response::isSuccessful should be called.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // This checks responseHolder rather than result, so the save depends on what the
            // caller put in responseHolder; any code other than 200 or null responseData skips it.
            if ((responseHolder.data as SingleBranchResponse?)?.responseCode == 200){
                (responseHolder.data as SingleBranchResponse?)?.responseData?.let {
                    val helper = MyBaseApp.instance.lHelper
                    helper.saveBranch(it)
                }
            }
        } else {
            // Covers non-2xx statuses and 2xx replies with no body.
            result.error = Exception()
            val bundleApiError = JSONObject()
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // Empty if errorBody is null; reading the bytes consumes the body.
            val err = response.errorBody()?.bytes()?.toString(Charset.forName("UTF-8")) ?: ""


            bundleApiError.put("api_response", err)
            bundleApiError.put("api_response_code", response.code())
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }

        // setValue is used here, which assumes main-thread callback delivery.
        liveData.value = result
    }

}
