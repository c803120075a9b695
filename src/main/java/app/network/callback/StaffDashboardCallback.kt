/*
 * Handles the staff dashboard response by posting it to observers and, when source reports code
 * 200, saving every job from its four job groups. The jobs are merged into one list and written by
 * a coroutine on the local helper's scope, so saving runs apart from the callback. Failures set an
 * error on the shared result, and connection timeouts and unsuccessful responses are logged to
 * analytics.
 */
package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.db.repository.coroutines.updateJobStatus
import app.network.result.ApiResult
import app.util.isResponseSuccessful
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.JobData
import com.velrevo.model.StaffDashBoardResponse
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StaffDashboardCallback(
    private val result: ApiResult<StaffDashBoardResponse?>,
    private val liveData: MutableLiveData<ApiResult<StaffDashBoardResponse?>>,
    private val source: ApiResult<StaffDashBoardResponse?>
) : Callback<StaffDashBoardResponse> {
    override fun onFailure(call: Call<StaffDashBoardResponse>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        if (Analytics.isConnectionTimeout(t)) {
            val eventJson = JSONObject()
            eventJson.putRequestPathWithValue(call, "api_name", "api_response", "Connection Timeout")
            eventJson.put("api_response_code", -1)
            Analytics.logEvent("api_error", eventJson)
        }
    }

    override fun onResponse(call: Call<StaffDashBoardResponse>, response: Response<StaffDashBoardResponse>) {
        if (call.isResponseSuccessful("call", response, "response") && response.body() != null) {
            result.data = response.body()
            if ((source.data as StaffDashBoardResponse?)?.responseCode == 200) {
                // Merged in the order active, pending, completed, unassigned, and null groups are
                // skipped: 2 active, null pending, 1 completed and 0 unassigned give a 3-entry
                // list.
                val jobList = ArrayList<JobData>()
                (source.data as StaffDashBoardResponse?)?.responseData?.active?.let {
                    jobList.addAll(it)
                }
                (source.data as StaffDashBoardResponse?)?.responseData?.pending?.let {
                    jobList.addAll(it)
                }
                (source.data as StaffDashBoardResponse?)?.responseData?.completed?.let {
                    jobList.addAll(it)
                }
                (source.data as StaffDashBoardResponse?)?.responseData?.unassigned?.let {
                    jobList.addAll(it)
                }
                // Even when every group is null, the empty list is still passed to
                // updateJobStatus; launch returns at once, so the LiveData below is set before the
                // save finishes.
                val localHelper = MyBaseApp.instance.lHelper
                // Store the collected jobs in the background on the helper's scope
                localHelper.scope.launch { updateJobStatus(localHelper, jobList) }
            }
        } else {
            // Reached for a non-successful call or a null body; the logged code is the HTTP
            // status, for example 404.
            result.error = Exception()
            val eventJson = JSONObject()
            eventJson.putDecodedJsonField(call, "api_name", "api_response", response, result.data)
            eventJson.put("api_response_code", response.code())
            Analytics.logEvent("api_error", eventJson)
        }
        // Posted on both branches, so observers see either data or an error after every response.
        liveData.value = result
    }

}
