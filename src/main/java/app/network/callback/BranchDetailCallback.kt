/*
 * Turns the reply to a single-branch request into an ApiResult published on liveData. A failure
 * stores the throwable as the error and publishes it, and logs an api_error analytics event only
 * for connection timeouts. A non-2xx or empty reply stores a blank Exception, logs the status code
 * and publishes. A successful reply with responseCode 200 and branch data publishes only after the
 * branch is saved locally, and any other success publishes at once.
 */
package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.SingleBranchResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

class BranchDetailCallback(
	val resource: ApiResult<SingleBranchResponse?>,
	val liveData: MutableLiveData<ApiResult<SingleBranchResponse?>>,
	val sourceResource: ApiResult<SingleBranchResponse?>
) : Callback<SingleBranchResponse?> {
	
	override fun onFailure(call: Call<SingleBranchResponse?>, t: Throwable) {
		// A Throwable that is not an Exception, such as an Error, is replaced by an empty
		// Exception, so error holds an Exception on this path.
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
	
	override fun onResponse(
		call: Call<SingleBranchResponse?>,
		response: Response<SingleBranchResponse?>
	) {
		if (response.isSuccessful() && response.body() != null) {
			resource.data = response.body()
			if (sourceResource.data?.responseCode == 200 && sourceResource.data?.responseData != null) {
				// Published once the branch is stored: its observers read the branch back from the
				// local store (published at once, they could read the one stored before).
				MyBaseApp.instance.lHelper.saveBranch(sourceResource.data?.responseData!!)
					.invokeOnCompletion { android.os.Handler(android.os.Looper.getMainLooper()).post { liveData.value = resource } }
				// The post to the main looper is needed because LiveData's value setter must run
				// on the main thread, and the completion handler may run on another thread. The
				// return skips the immediate publish below, which would otherwise fire before the
				// save ends.
				return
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
