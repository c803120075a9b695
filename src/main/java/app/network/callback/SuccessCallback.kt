/*
 * Turns a Retrofit call returning SuccessModel into a single LiveData update. The body or an error
 * is put into the given ApiResult, and HTTP errors and connection timeouts are logged as
 * "api_error" analytics events. Unlike the job and branch callbacks, nothing is saved locally.
 */
package app.network.callback

import analytics.core.Analytics
import app.extensions.logEvent
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import app.extensions.logEvent
import com.google.gson.Gson
import com.velrevo.model.SuccessModel
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuccessCallback(
    private val result: ApiResult<SuccessModel>, private val liveData: MutableLiveData<ApiResult<SuccessModel>>
) : Callback<SuccessModel> {
    override fun onResponse(
        call: Call<SuccessModel?>,
        response: Response<SuccessModel>
    ) {
        // A 2xx status with a null body counts as an error, so observers never get a success
        // without data.
        if (response.isSuccessful && response.body() != null)
            result.data = response.body()
        else{
            result.error = Exception()
            JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                // This serializes the existing result.data, not response.errorBody(), so it
                // reflects whatever the ApiResult held before the call.
                put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                put("api_response_code", response.code())
            }.let {
                analytics.core.Analytics.instance.logEvent("api_error", it)

            }}
        liveData.value = result
    }

    override fun onFailure(call: Call<SuccessModel?>, t: Throwable) {
        result.error =
            if (t is Exception) t else Exception()
        liveData.value = result

        // Non-timeout failures such as lost connectivity produce no analytics event; observers see
        // only the stored error.
        if(t.isConnectionTimeout()) {
            (JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                "Connection Timeout".apply {
                    put("api_response", this)
                }
                put("api_response_code", -1)
            }).let {
                analytics.core.Analytics.instance.logEvent("api_error", it)
            }
        }

    }


}
