/*
 * Handles the staff list response. It publishes the result as an ApiResult on a MutableLiveData
 * and, when responseCode is 200, saves current and deleted staff through lHelper in a single
 * saveStaffs call. Deleted field staff and deleted staff admins are merged into one list first.
 * Failures and unsuccessful responses set result.error and may log an "api_error" analytics event.
 * Each path calls setValue exactly once.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.MainStaffResponse
import com.velrevo.model.Staff
import field.service.schedule.management.software.base.MyBaseApp
import androidx.lifecycle.MutableLiveData
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StaffListCallback(
    private val result: ApiResult<MainStaffResponse?>,
    private val liveData: MutableLiveData<ApiResult<MainStaffResponse?>>,
    private val responseHolder: ApiResult<MainStaffResponse?>
) : Callback<MainStaffResponse?> {

    override fun onFailure(
        call: Call<MainStaffResponse?>,
        t: Throwable
    ) {
        // Anything that is not an Exception is replaced by a bare Exception.
        val e = if (t is Exception) t else Exception()
        result.error = e
        liveData.setValue(result)
        // A timeout is logged with code -1 since there is no HTTP response; other failures are not
        // logged.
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
        call: Call<MainStaffResponse?>,
        response: Response<MainStaffResponse?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // Reads responseHolder, which reflects the body just stored only if the caller passes
            // the same ApiResult as result.
            if ((responseHolder.data as MainStaffResponse?)?.responseCode == 200) {
                // Merge order: for example, two deleted field staff and one deleted admin give a
                // three-item list with the two field staff first.
                val deletedStaff: MutableList<Staff> = ArrayList()
                if ((responseHolder.data as MainStaffResponse?)?.responseData?.deletedFieldStaffs != null) {
                    (responseHolder.data as MainStaffResponse?)?.responseData?.deletedFieldStaffs?.let {
                        deletedStaff.addAll(
                            it
                        )
                    }
                }
                if ((responseHolder.data as MainStaffResponse?)?.responseData?.deletedStaffAdmins != null) {
                    (responseHolder.data as MainStaffResponse?)?.responseData?.deletedStaffAdmins?.let {
                        deletedStaff.addAll(
                            it
                        )
                    }
                }
                // fieldStaffs and staffAdmins are passed through as they are and may be null,
                // while deletedStaff is never null and is empty when neither deleted list is
                // present.
                MyBaseApp.instance.lHelper
                    .saveStaffs(
                        (responseHolder.data as MainStaffResponse?)?.responseData?.fieldStaffs,
                        (responseHolder.data as MainStaffResponse?)?.responseData?.staffAdmins,
                        deletedStaff
                    )

            }

        } else {
            // An HTTP error or an empty body skips saveStaffs entirely, so the local staff data is
            // not touched.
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
        // Observers are notified only after saveStaffs returns, so they see the saved state.
        liveData.setValue(result)
    }
}
