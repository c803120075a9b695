/*
 * Handles the reply to a staff update: a body with responseCode 200 and non-null staff data is
 * saved locally, then one ApiResult is posted to the LiveData. Network failures store the
 * throwable and log an api_error event only for connection timeouts; unsuccessful HTTP replies
 * store a bare Exception and always log one.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.StaffResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import analytics.core.Analytics
import java.net.URLDecoder

class StaffUpdateCallback(
    private val result: ApiResult<StaffResponse>,
    private val liveData: MutableLiveData<ApiResult<StaffResponse>>,
    private val responseHolder: ApiResult<StaffResponse>,
) : retrofit2.Callback<StaffResponse> {
    override fun onFailure(call: Call<StaffResponse>, t: Throwable) {
        // Errors that are not Exceptions become an empty Exception.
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

    override fun onResponse(call: Call<StaffResponse>, response: Response<StaffResponse>) {
        // A successful status with an empty body still takes the error branch.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // StaffRepository passes the same ApiResult as result and responseHolder, so this
            // tests the body assigned just above; 200 is the body's own code.
            if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                if (responseHolder.data?.responseData != null) {
                    MyBaseApp.instance.lHelper.saveStaff(responseHolder.data?.responseData!!)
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
