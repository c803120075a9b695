package app.network.callback

import analytics.core.Analytics as CoreAnalytics
import app.extensions.Analytics
import app.network.result.ApiResult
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
 * Callback for SuccessModel API calls
 *
 * Supports simple success responses with no nested data.
 *
 * @param result The ApiResult to populate with data or error
 * @param liveData The LiveData to emit the result to
 */
class DeleteUserSuccessCallback(
    private val result: ApiResult<SuccessModel>,
    private val liveData: MutableLiveData<ApiResult<SuccessModel>>
) : Callback<SuccessModel> {

    /**
     * A Throwable that is not an Exception, such as an Error, is replaced by a bare Exception, so
     * its message and type are lost to observers.
     */
    override fun onFailure(call: Call<SuccessModel?>, t: Throwable) {
        result.error = if (t is Exception) t else Exception()
        liveData.value = result

        if (Analytics.isConnectionTimeout(t)) {
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            obj.put("api_response", "Connection Timeout")
            obj.put("api_response_code", -1)
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
    }

    /**
     * A success needs both a 2xx code and a non-null body. Anything else sets a bare Exception and
     * logs the request path, the code and the current result.data.
     */
    override fun onResponse(call: Call<SuccessModel?>, response: Response<SuccessModel?>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
        } else {
            result.error = Exception()
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            // The path comes from the URL with any query removed, so query values are never part
            // of "api_name".
            obj.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            obj.put("api_response_code", response.code())
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
        liveData.value = result
    }
}
