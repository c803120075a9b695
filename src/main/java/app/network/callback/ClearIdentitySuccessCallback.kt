package app.network.callback

import app.extensions.Analytics
import analytics.core.PrefsHelper
import app.segment.util.Logger
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.SuccessModel
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/**
 * Routes a SuccessModel call into an ApiResult that the caller observes through liveData.
 */
class ClearIdentitySuccessCallback (
    private val result: ApiResult<SuccessModel?>,
    private val liveData: MutableLiveData<ApiResult<SuccessModel?>>
) : Callback<SuccessModel> {
   override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
       // A Throwable that is not an Exception is replaced by a blank Exception.
       result.error = t as? Exception?: Exception()
       // Observers are told before the timeout is logged.
       liveData.value = result
       // ADD ANALYTICS TRACKING FOR CONNECTION TIMEOUT
       if(t.isConnectionTimeout()){
           val errorJson = JSONObject().apply {
               // Keeps only the URL path, for example "/a/b?x=1" gives "/a/b".
               put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
               put("api_response", "Connection Timeout")
               // -1 marks that no HTTP status exists for a timeout.
               put("api_response_code", -1)
           }
           Analytics.logEvent("api_error", errorJson)
       }
   }
   override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
       if (response.isSuccessful && response.body() != null) {
           result.data = response.body()
           // Preferences are touched only once the SDK is up. Otherwise the clear is skipped and
           // only logged.
           if (analytics.core.Analytics.initialized) {

               // IDENTIFY ID CLEAR
               analytics.core.Analytics.instance.preferences?.let {
                   // Stored as an empty string, not removed. With null preferences nothing is
                   // written.
                   PrefsHelper.instance.putValue(it, "identified_userId", "")
               }

           } else {
               Logger.INSTANCE.logError("SDK is not initialized.")
           }
       } else {
           // Reached on a non-2xx status or on a 2xx status with a null body.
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
