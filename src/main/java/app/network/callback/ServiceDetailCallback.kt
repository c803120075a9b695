/*
 * Receives a service detail response and keeps the body in result. When sourceResult holds a body
 * whose responseCode is 200, it passes that body's responseData to
 * MyBaseApp.instance.lHelper.addService. The result is posted to the LiveData after every outcome,
 * and timeouts or failed replies send an "api_error" analytics event.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.ServiceDetailResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class ServiceDetailCallback(
    private val result: ApiResult<ServiceDetailResponse?>,
    private val liveData: MutableLiveData<ApiResult<ServiceDetailResponse?>>,
    private val sourceResult: ApiResult<ServiceDetailResponse?>
) : Callback<ServiceDetailResponse> {
   override fun onFailure(call: Call<ServiceDetailResponse>, t: Throwable) {
       // Errors that are not Exception subclasses become a plain Exception.
       result.error = t as? Exception?: Exception()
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
   override fun onResponse(call: Call<ServiceDetailResponse>, response: Response<ServiceDetailResponse>) {
       if (response.isSuccessful && response.body() != null) {
           result.data = response.body()
           // The check reads sourceResult, not the result just filled; responseCode is the body's
           // own code, so HTTP 200 with a body code of 404 adds nothing.
           if (sourceResult.data != null && (sourceResult.data as ServiceDetailResponse?)?.responseCode == 200){
               // responseData is passed even when it is null, since only the outer responseCode is
               // checked.
               MyBaseApp.instance.lHelper
                   .addService((sourceResult.data as ServiceDetailResponse?)?.responseData)
           }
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
