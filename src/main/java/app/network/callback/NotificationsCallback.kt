/*
 * Handles the notifications request callback and publishes one ApiResult on the LiveData for every
 * outcome. An HTTP success with a body stores the data. When the body's own responseCode also
 * equals 200, a coroutine on lHelper's scope stores notification ids. Failed statuses, missing
 * bodies and connection timeouts send an api_error analytics event with the URL path and a code.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import analytics.core.Analytics
import app.util.isConnectionTimeout
import app.extensions.logEvent
import com.google.gson.Gson
import com.velrevo.model.NotificationsResponse
import field.service.schedule.management.software.base.MyBaseApp
import app.network.result.ApiResult
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class NotificationsCallback(
    val result: ApiResult<NotificationsResponse?>,
    val liveData: MutableLiveData<ApiResult<NotificationsResponse?>>,
    val resultSource: ApiResult<NotificationsResponse?>
) : Callback<NotificationsResponse> {

    override fun onFailure(call: Call<NotificationsResponse>, t: Throwable) {
        // Non-Exception throwables are stored as an empty Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result

        if (t.isConnectionTimeout()) {
            val eventPayloadJson = JSONObject()

            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            eventPayloadJson.put("api_response", "Connection Timeout")

            // -1 stands in the event where a timeout left no HTTP status.
            eventPayloadJson.put("api_response_code", -1)

            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }
    }

    override fun onResponse(call: Call<NotificationsResponse>, response: Response<NotificationsResponse>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()

            // The body's responseCode is checked apart from the HTTP status. An HTTP 200 whose
            // body says 401 still sets result.data and reports no error, but it skips the id
            // update.
            if (response.body()?.responseCode?.toInt() == 200) {
                val lHelper = MyBaseApp.instance.lHelper
                // The ids come from resultSource, not from response.body(). They may be null, and
                // null is passed on as is.
                val notificationsId = (resultSource.data as NotificationsResponse?)?.responseData?.notificationIds
                // The update is launched and not awaited, so observers can receive the result
                // below before the ids are stored.
                lHelper.scope.launch {
                    lHelper.updateNotificationIds(notificationsId)
                }
            }
        } else {
            result.error = Exception()

            val eventPayloadJson = JSONObject()

            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))

            eventPayloadJson.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            // An empty 2xx body lands here and is logged with that 2xx code.
            eventPayloadJson.put("api_response_code", response.code())

            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }

        liveData.value = result
    }
}
