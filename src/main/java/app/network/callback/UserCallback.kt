/*
 * Finishes a user request. On a successful reply with a body, the body becomes result.data;
 * otherwise result.error gets a plain Exception. In both cases the same ApiResult is republished
 * to the LiveData, and timeouts and unsuccessful replies are also tracked as "api_error" analytics
 * events.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.UserResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class UserCallback (
    private val result: ApiResult<UserResponse?>,
    private val liveData: MutableLiveData<ApiResult<UserResponse?>>
) : Callback<UserResponse> {
   override fun onFailure(call: Call<UserResponse>, t: Throwable) {
       result.error = t as? Exception?: Exception()
       liveData.value = result
       // ADD ANALYTICS TRACKING FOR CONNECTION TIMEOUT
       if(t.isConnectionTimeout()){
           // The request path, the fixed text "Connection Timeout" and the code -1 identify the
           // failed call in the event.
           val errorJson = JSONObject().apply {
               put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
               put("api_response", "Connection Timeout")
               put("api_response_code", -1)
           }
           Analytics.logEvent("api_error", errorJson)
       }
   }
   override fun onResponse(call: Call<UserResponse>, response: Response<UserResponse>) {
       // For example, HTTP 200 with a null body is treated like HTTP 500, so result.error is set.
       if (response.isSuccessful && response.body() != null) {
           result.data = response.body()
       } else {
           result.error = Exception()
           val errorJson = JSONObject().apply {
               put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
               put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
               put("api_response_code", response.code())
           }
           Analytics.logEvent("api_error", errorJson)
       }
       // No branch returns early, so this line runs after every response.
       liveData.value = result
   }
}
