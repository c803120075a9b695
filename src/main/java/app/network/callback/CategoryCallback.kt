/*
 * Delivers a category request's result. Success fills result.data, while a failure or an empty or
 * non-2xx reply fills result.error, and either way the mutated ApiResult is posted to the
 * LiveData. Connection timeouts and failed replies are also reported to Analytics under
 * "api_error".
 */
package app.network.callback

import app.extensions.Analytics
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.CategoryResponse
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class CategoryCallback(
    private val result: ApiResult<CategoryResponse?>,
    private val liveData: MutableLiveData<ApiResult<CategoryResponse?>>
) : Callback<CategoryResponse> {

    override fun onFailure(call: Call<CategoryResponse>, t: Throwable) {
        result.error = t as? Exception ?: Exception()
        // Observers are notified before the timeout check, so the UI update comes ahead of the
        // analytics logging.
        liveData.value = result
        // ADD ANALYTICS TRACKING FOR CONNECTION TIMEOUT
        if(t.isConnectionTimeout()){
        // Only timeout failures are logged here; the fixed code -1 keeps them apart from real HTTP
        // statuses such as 500.
        val errorJson = JSONObject().apply {
            put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            put("api_response", "Connection Timeout")
            put("api_response_code", -1)
        }
        Analytics.logEvent("api_error", errorJson)
    }
    }

    override fun onResponse(
        call: Call<CategoryResponse>,
        response: Response<CategoryResponse>
    ) {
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
        // This is shared by both branches, so exactly one LiveData update follows each response.
        liveData.value = result
    }
}
