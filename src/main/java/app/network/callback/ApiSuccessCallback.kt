/*
 * Handles the result of a Retrofit call returning a SuccessModel: it stores the body or an error
 * in the shared ApiResult and publishes that result through the MutableLiveData. Failures and
 * unsuccessful responses also send an api_error analytics event. When resultHolder's data has
 * responseCode 200, it also starts a background deleteTaxById for sessionKey.
 */
package app.network.callback

import analytics.core.Analytics
import app.db.repository.coroutines.deleteTaxById
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class ApiSuccessCallback(
    val result: ApiResult<SuccessModel>,
    val liveData: MutableLiveData<ApiResult<SuccessModel>>,
    val resultHolder: ApiResult<SuccessModel>,
    val sessionKey: Int
) : Callback<SuccessModel> {

    override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
        // A Throwable that is not an Exception is replaced by a bare Exception, so error is
        // non-null after every failure.
        result.error = if (t is Exception) t else Exception()

        // Observers are notified before the timeout check, so they see the failure whether or not
        // an event is logged.
        liveData.value = result

        if (app.extensions.Analytics.isConnectionTimeout(t)) {
            val params = JSONObject().apply {
                // Only the URL path is logged; a URL with path /v1/taxes and query id=7 gives
                // /v1/taxes.
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                put("api_response", "Connection Timeout")
                put("api_response_code", -1)
            }
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", params)
        }
    }

    override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {

        if (response.isSuccessful && response.body() != null) {

            result.data = response.body()

            // The check reads resultHolder, not result. The deletion runs fire-and-forget on
            // lHelper's scope, and the LiveData is updated without waiting for it.
            if (resultHolder.data?.responseCode == 200) {
                MyBaseApp.instance.lHelper.apply {
                    val taxId = sessionKey
                    scope.launch {
                        deleteTaxById(taxId)
                    }
                }
            }
        } else {
            result.error = Exception()
            val parameters = JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                put("api_response_code", response.code())
            }
            app.extensions.Analytics.logEvent(Analytics.instance, "api_error", parameters)

        }
        liveData.value = result
    }
}
