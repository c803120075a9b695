/*
 * Handles the user load callback and publishes one ApiResult per outcome on the LiveData. On an
 * HTTP success with a body, it stores the body and hands the user found in resultSource to
 * repository.syncUserTracking. Error statuses, empty bodies and connection timeouts send an
 * api_error analytics event built from the URL path and a status code.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import analytics.core.Analytics
import app.util.isConnectionTimeout
import app.extensions.logEvent
import com.google.gson.Gson
import com.velrevo.model.UserResponse
import app.network.result.ApiResult
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class UserLoadCallback(
    val result: ApiResult<UserResponse?>,
    val liveData: MutableLiveData<ApiResult<UserResponse?>>,
    val resultSource: ApiResult<UserResponse?>,
    val repository: UserRepository
) : Callback<UserResponse> {

    override fun onFailure(call: Call<UserResponse>, t: Throwable) {
        // Any non-Exception throwable is reduced to an empty Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result

        // Only timeouts are logged. Other network failures reach observers through result.error
        // alone.
        if (t.isConnectionTimeout()) {
            val eventPayloadJson = JSONObject()

            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            eventPayloadJson.put("api_response", "Connection Timeout")

            eventPayloadJson.put("api_response_code", -1)

            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }
    }

    override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
        if (response.isSuccessful && response.body() != null) {
            // The user is read from resultSource, not from response.body(). The two match only
            // when the caller passes the same ApiResult as result and as resultSource. Nothing is
            // synced when the data, responseData or user is null.
            result.data = response.body()
            (resultSource.data as UserResponse?)?.responseData?.user?.let { user ->
                repository.syncUserTracking(user)
            }
        } else {
            result.error = Exception()

            val eventPayloadJson = JSONObject()

            eventPayloadJson.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))

            eventPayloadJson.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            // A 500 is logged as 500. A 200 with no body is logged as 200.
            eventPayloadJson.put("api_response_code", response.code())

            Analytics.instance.logEvent("api_error", eventPayloadJson)
        }

        // Published after any sync call returns, and under both branches.
        liveData.value = result
    }
}
