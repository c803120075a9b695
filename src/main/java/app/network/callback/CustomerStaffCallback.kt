/*
 * Handles the combined customer and staff response. It stores the body in result, and when
 * sourceResult carries a body with responseCode 200, it saves that body's customer and staff parts
 * through MyBaseApp.instance.lHelper. Every outcome ends by posting result to the LiveData, and
 * timeouts or failed replies are logged as "api_error" analytics events.
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.CustomerStaffResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/**
 * The saving step reads sourceResult, not result; if sourceResult.data is null when onResponse
 * runs, nothing is saved even though result.data was just set.
 */
class CustomerStaffCallback (
    private val result: ApiResult<CustomerStaffResponse?>,
    private val liveData: MutableLiveData<ApiResult<CustomerStaffResponse?>>,
    private val sourceResult: ApiResult<CustomerStaffResponse?>
) : Callback<CustomerStaffResponse> {
   override fun onFailure(call: Call<CustomerStaffResponse>, t: Throwable) {
       // The same ApiResult object is reused across calls, so a data value left by an earlier call
       // stays beside this error.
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
   override fun onResponse(call: Call<CustomerStaffResponse>, response: Response<CustomerStaffResponse>) {
       if (response.isSuccessful && response.body() != null) {
           result.data = response.body()
           // responseCode belongs to the body, not the HTTP status: HTTP 200 with a body code of
           // 500 fills result.data but skips saving.
           if (sourceResult.data != null && (sourceResult.data as CustomerStaffResponse?)?.responseCode == 200){
               // The two parts are checked separately, so a reply with staff but no customer still
               // saves the staff.
               if(((sourceResult.data as CustomerStaffResponse?)?.responseData
                       ?.customerResponse) !=null){
                   (sourceResult.data as CustomerStaffResponse?)?.run {
                       responseData?.customerResponse?.let { customer ->
                           MyBaseApp.instance.lHelper.saveCustomer(customer)
                       }
                   }
               }
               if(((sourceResult.data as CustomerStaffResponse?)?.responseData
                       ?.staffResponse) !=null){
                   (sourceResult.data as CustomerStaffResponse?)?.run {
                       responseData?.staffResponse?.let { staff ->
                           MyBaseApp.instance.lHelper.saveStaff(staff)
                       }
                   }
               }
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
