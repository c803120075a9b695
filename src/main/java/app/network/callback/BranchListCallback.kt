/*
 * Turns the reply to the branch-list request into an ApiResult on liveData. Failures and non-2xx
 * or empty replies set an error, are published and are logged to analytics; failures are logged
 * only on a timeout. A successful reply with responseCode 200 starts storing the list in
 * localHelper's scope. liveData is set without waiting for that work, so observers may run before
 * the branches are stored.
 */
package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.db.repository.coroutines.addBranches
import app.network.result.ApiResult
import com.velrevo.model.BranchResponse
import field.service.schedule.management.software.base.MyBaseApp
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

class BranchListCallback(
	val resource: ApiResult<BranchResponse?>,
	val liveData: MutableLiveData<ApiResult<BranchResponse?>>,
	val sourceResource: ApiResult<BranchResponse?>
) : Callback<BranchResponse?> {
	
	override fun onFailure(call: Call<BranchResponse?>, t: Throwable) {
		// Non-Exception throwables become an empty Exception. The failure is published before any
		// timeout event is logged with code -1.
		resource.error = if (t is Exception) t else Exception()
		liveData.value = resource
		if (Analytics.isConnectionTimeout(t)) {
			val jsonObject = JSONObject()
			jsonObject.put(
				"api_name",
				(call.request() as Request).url.toUrl().path.substringBefore("?"))
			jsonObject.put("api_response", "Connection Timeout")
			jsonObject.put("api_response_code", -1)
			Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
		}
	}
	
	override fun onResponse(call: Call<BranchResponse?>, response: Response<BranchResponse?>) {
		if (response.isSuccessful() && response.body() != null) {
			resource.data = response.body()
			if (sourceResource.data?.responseCode == 200) {
				var localHelper = MyBaseApp.instance.lHelper
				// addBranches receives the raw responseData, which may be null. launch returns at
				// once, so execution goes straight on to the publish below.
				localHelper.scope.launch { addBranches(sourceResource.data?.responseData, localHelper) }
			}
		} else {
			resource.error = Exception()
			val jsonObject = JSONObject()
			jsonObject.put(
				"api_name",
				(call.request() as Request).url.toUrl().path.substringBefore("?")
			)
			jsonObject.put("api_response", URLEncoder.encode(resource.data.toString(), "UTF-8"))
			jsonObject.put("api_response_code", response.code())
			Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
		}
		liveData.value = resource
	}
}
