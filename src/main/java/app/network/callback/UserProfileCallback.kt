/*
 * Handles the response of a user profile request, publishing the UserResponse or an error through
 * a LiveData and passing any returned user to the UserRepository for tracking sync. Connection
 * timeouts and non-success responses are logged as api_error analytics events.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.model.User
import com.velrevo.model.UserResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

/**
 * handler receives the user after a successful response; that user comes from this response only
 * when the caller passes the same ApiResult as resource and responseHolder.
 */
class UserProfileCallback(val resource: ApiResult<UserResponse?>, val liveData: MutableLiveData<ApiResult<UserResponse?>>, val responseHolder: ApiResult<UserResponse?>, val handler: UserRepository): Callback<UserResponse?> {
    override fun onFailure(call: Call<UserResponse?>, t: Throwable) {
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
        call: Call<UserResponse?>,
        response: Response<UserResponse?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            this.resource.data = response.body()
            // Unlike the other callbacks, this branch does not check the body's responseCode. Any
            // user present in the body is synced, and a missing user skips the sync without
            // setting an error.
            val user: User? = responseHolder.data?.responseData?.user
            user?.let { handler.syncUserTracking(it, true) }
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
