/*
 * Handles the response of a service update call, publishing the SuccessModel or an error through
 * the LiveData and, on a confirmed success, editing local job data. When the body's responseCode
 * is 200, it deletes the local job whose id is serviceId and, if the body carries a
 * parentJobStatus, writes that status to the parent identified by itemId. Non-success responses
 * and connection timeouts are logged as api_error analytics events.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

/**
 * Only resource.data is assigned here, so the local updates see the new body only when the caller
 * passes the same ApiResult as responseHolder.
 */
class UpdateServiceCallback internal constructor(val resource: ApiResult<SuccessModel?>,
    val liveData: MutableLiveData<ApiResult<SuccessModel?>>,
    val responseHolder: ApiResult<SuccessModel?>, val serviceId: Int, val itemId: Int) :
    Callback<SuccessModel?> {
    override fun onFailure(call: Call<SuccessModel?>, t: Throwable) {
        resource.error = if (t is Exception) t else Exception()
        liveData.value = resource
        if (app.extensions.Analytics.isConnectionTimeout(t)) {
            val details = JSONObject()
            val url = (call.request() as Request).url.toUrl().path
            details.put("api_name", url.substringBefore("?"))
            details.put("api_response", "Connection Timeout")
            details.put("api_response_code", -1)
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
        }
    }

    override fun onResponse(
        call: Call<SuccessModel?>,
        response: Response<SuccessModel?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            this.resource.data = response.body()
            if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                val repository = MyBaseApp.instance.lHelper
                // Both local writes run synchronously on the callback's thread, before liveData is
                // updated.
                repository.deleteJobById(serviceId)
                // A missing parentJobStatus maps to -1, which skips the parent update. For
                // example, a status of 3 leads to updateParentJobStatus(itemId, 3), while null
                // leads to no update; a status the server sends as -1 is skipped the same way.
                val parentJobStatus: Int = if (responseHolder.data?.parentJobStatus == null
                ) -1 else responseHolder.data!!.parentJobStatus!!
                if (parentJobStatus != -1) MyBaseApp.instance.lHelper.updateParentJobStatus(
                    itemId, responseHolder.data?.parentJobStatus ?: 1
                )
            }
        } else {
            resource.error = Exception()
            val details = JSONObject()
            val url = (call.request() as Request).url.toUrl().path
            details.put("api_name", url.substringBefore("?"))
            details.put("api_response", URLEncoder.encode(Gson().toJson(resource.data), "UTF-8"))
            details.put("api_response_code", response.code())
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
        }
        liveData.value = resource
    }
}
