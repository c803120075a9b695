/*
 * Handles the branch-head reply. A non-empty successful body goes into result, and the branch may
 * then be saved locally and one staff record deleted. A failure or error status sets result.error
 * and sends an api_error analytics event. Every path ends by pushing result to liveData, so
 * observers get either data or an error. The local save reads responseHolder, not result, so it
 * acts on whatever data responseHolder holds when the reply arrives.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.extensions.Analytics
import com.velrevo.model.BranchHeadResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.nio.charset.Charset

class BranchHeadCallback(private val result: ApiResult<BranchHeadResponse?>, private val liveData: MutableLiveData<ApiResult<BranchHeadResponse?>>, private val responseHolder: ApiResult<BranchHeadResponse?>, private val staffId: Int?) : Callback<BranchHeadResponse> {

    override fun onFailure(call: Call<BranchHeadResponse>, t: Throwable) {
        // A Throwable that is not an Exception, such as an Error, is replaced by a blank
        // Exception.
        result.error = t as? Exception ?: Exception()
        liveData.value = result
        // Only timeouts reach analytics, with code -1 because no HTTP status exists; other
        // failures only reach liveData.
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

    override fun onResponse(call: Call<BranchHeadResponse>, response: Response<BranchHeadResponse>) {
        // Before any processing, Response::isSuccessful should be called.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // The save runs only when responseHolder's body has responseCode 200 and non-null
            // responseData.
            if ((responseHolder.data as BranchHeadResponse?)?.responseCode == 200){
                (responseHolder.data as BranchHeadResponse?)?.responseData?.let {
                    val helper = MyBaseApp.instance.lHelper
                    helper.saveBranch(it)
                    // Null and -1 both mean no staff to remove; for example staffId 7 is deleted
                    // from staff_admin after the branch save.
                    if (staffId != null && staffId != -1){
                        MyBaseApp.instance.lHelper.deleteStaffById("staff_admin", staffId)
                    }
                }
            }
        } else {
            // Reached for non-2xx statuses and for 2xx replies with no body; the status code goes
            // only to analytics.
            result.error = Exception()
            val bundleApiError = JSONObject()
            bundleApiError.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // An empty string is used if errorBody is null, and bytes() consumes the body so it
            // cannot be read again.
            val err = response.errorBody()?.bytes()?.toString(Charset.forName("UTF-8")) ?: ""


            bundleApiError.put("api_response", err)
            bundleApiError.put("api_response_code", response.code())
            Analytics.logEvent(
                analytics.core.Analytics.instance, "api_error", bundleApiError
            )
        }

        // This uses setValue, so it relies on Retrofit delivering callbacks on the main thread.
        liveData.value = result
    }

}
