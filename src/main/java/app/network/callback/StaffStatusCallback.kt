/*
 * Handles the reply to a staff activate/deactivate call: when the body reports responseCode 200
 * with staff data, the staff is saved locally and, for an "in_active" status, that staff's future
 * jobs are removed locally. One ApiResult is then posted to the LiveData. Failures store the error
 * and log an api_error event only for timeouts; unsuccessful replies store a bare Exception and
 * always log.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.db.repository.coroutines.deleteFutureJobsOnStaffInactive
import app.network.result.ApiResult
import com.velrevo.model.StaffResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response
import analytics.core.Analytics
import java.net.URLDecoder

class StaffStatusCallback(
    private val result: ApiResult<StaffResponse>,
    private val liveData: MutableLiveData<ApiResult<StaffResponse>>,
    private val responseHolder: ApiResult<StaffResponse>,
    private val status: String,
    private val staffId: Int,
) : retrofit2.Callback<StaffResponse> {
    override fun onFailure(call: Call<StaffResponse>, t: Throwable) {
        // Non-Exception throwables are replaced by an empty Exception.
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
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // responseHolder is the same object as result when built by StaffRepository, so this
            // checks the body just stored.
            if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                if (responseHolder.data?.responseData != null) {
                    MyBaseApp.instance.lHelper.saveStaff(responseHolder.data?.responseData!!)
                    // Exact, case-sensitive match; any other status saves the staff without
                    // touching jobs.
                    if (status == "in_active") {
                        // Uses the staffId passed in, not an id read from the response.
                        MyBaseApp.instance.lHelper.deleteFutureJobsOnStaffInactive(
                            staffId
                        )
                    }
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
