/*
 * Reports the outcome of saving a form. A 2xx reply with a body goes into result.data, anything
 * else into result.error, and the updated ApiResult is then set on the LiveData. Failures caused
 * by a connection timeout, and rejected replies, are logged to Analytics with the endpoint path.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.SaveFormResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class SaveFormCallback (
    private val result: ApiResult<SaveFormResponse?>,
    private val liveData: MutableLiveData<ApiResult<SaveFormResponse?>>
) : Callback<SaveFormResponse> {
   override fun onFailure(call: Call<SaveFormResponse>, t: Throwable) {
       result.error = t as? Exception?: Exception()
       // setValue must run on the main thread; Retrofit on Android delivers enqueued callbacks
       // there.
       liveData.value = result
       // ADD ANALYTICS TRACKING FOR CONNECTION TIMEOUT
       if(t.isConnectionTimeout()){
           val errorJson = JSONObject().apply {
               put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
               put("api_response", "Connection Timeout")
               put("api_response_code", -1)
           }
           Analytics.logEvent("api_error", errorJson)
       }
   }
   override fun onResponse(call: Call<SaveFormResponse>, response: Response<SaveFormResponse>) {
       // For example, HTTP 422 fails isSuccessful, so result.error is set and the event carries
       // api_response_code 422.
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
       liveData.value = result
   }
}
