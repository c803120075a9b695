package app.network.callback

import analytics.core.Analytics as CoreAnalytics
import app.extensions.Analytics
import app.network.result.ApiResult
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/**
 * SuccessModel callback that deletes a property by ID on successful response.
 *
 * - Conditionally deletes property by ID: sourceResult.data.responseCode == 200
 *
 * @param result ApiResult<SuccessModel> for populating result
 * @param liveData MutableLiveData to emit result to
 * @param sourceResult The original source result to check response code
 * @param propertyId ID of property to delete when responseCode == 200
 */
class SuccessWithPropertyIdCallback(
    private val result: ApiResult<SuccessModel>,
    private val liveData: MutableLiveData<ApiResult<SuccessModel>>,
    private val sourceResult: ApiResult<SuccessModel>,
    private val propertyId: Int
) : Callback<SuccessModel> {

    /**
     * A failure never touches local storage. The property is kept when the request did not
     * complete.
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
     * The local delete depends on the HTTP success and also on the body's own responseCode being
     * 200. A 2xx reply with another responseCode leaves the property in place.
     */
    override fun onResponse(call: Call<SuccessModel?>, response: Response<SuccessModel?>) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()

            // Delete property by ID on success
            if (sourceResult.data?.responseCode == 200) {
                MyBaseApp.instance.lHelper.deleteCustomerPropertyById(propertyId)
            }
        } else {
            // A failed or empty response never deletes propertyId. Only the error is recorded and
            // tracked.
            result.error = Exception()
            val obj = JSONObject()
            obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            obj.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
            obj.put("api_response_code", response.code())
            Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
        }
        liveData.value = result
    }
}
