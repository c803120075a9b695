/*
 * Handles the result of a Retrofit call that returns a SuccessModel for saving categories,
 * publishing the outcome through a LiveData and reporting failures to analytics. On an HTTP
 * success with a body it stores the body and, when the body's responseCode is 200, removes the
 * given category ids from local storage in a background coroutine; otherwise it marks an error and
 * logs an api_error event.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.db.repository.coroutines.deleteCategories
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.model.Category
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder
import java.util.ArrayList

/**
 * resource is filled and published, while responseHolder is only read, so the local delete reacts
 * to this response only when the caller passes the same ApiResult for both.
 */
class SaveCategoriesCallback(val resource: ApiResult<SuccessModel?>, val liveData: MutableLiveData<ApiResult<SuccessModel?>>,
    val responseHolder: ApiResult<SuccessModel?>, val categoryList: ArrayList<Int>
) :
    Callback<SuccessModel?> {
    override fun onFailure(call: Call<SuccessModel?>, t: Throwable) {
        // Non-Exception throwables such as Errors become a bare Exception; only connection
        // timeouts are logged, with -1 as the code because no HTTP status exists.
        resource.error = if (t is Exception) t else Exception()
        liveData.value = resource
        if ( app.extensions.Analytics.isConnectionTimeout(t)) {
            val details = JSONObject()
            val url = (call.request() as Request).url.toUrl().path
            details.put("api_name", url.substringBefore("?"))
            details.put("api_response", "Connection Timeout")
            details.put("api_response_code", -1)
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
        }
    }

    override fun onResponse(
        call: Call<SuccessModel?>,
        response: Response<SuccessModel?>
    ) {
        if (response.isSuccessful && response.body() != null) {
            this.resource.data = response.body()
            if (responseHolder.data != null && responseHolder.data?.responseCode == 200) {
                val repository = MyBaseApp.instance.lHelper
                // The delete runs in the repository's scope, so observers may see the result
                // before the rows are gone; toList copies the ids, so later changes to
                // categoryList do not reach the coroutine.
                repository.scope.launch { repository.deleteCategories(categoryList.toList()) }
            }
        } else {
            resource.error = Exception()
            val details = JSONObject()
            val url = (call.request() as Request).url.toUrl().path
            details.put("api_name", url.substringBefore("?"))
            details.put("api_response", URLEncoder.encode(Gson().toJson(resource.data), "UTF-8"))
            details.put("api_response_code", response.code())
            app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, "api_error", details)
        }

        liveData.value = resource
    }

}
