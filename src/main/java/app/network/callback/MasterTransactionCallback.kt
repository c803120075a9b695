package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.velrevo.model.PaymentResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLEncoder

/**
 * Retrofit callback for a master transaction post. On success it stores the returned job or
 * contract locally and, when asked, saves the email sent on the customer; every path ends by
 * posting the resource to liveData.
 */
class MasterTransactionCallback(
	val resource: ApiResult<PaymentResponse?>,
	val liveData: MutableLiveData<ApiResult<PaymentResponse?>>,
	val sourceResource: ApiResult<PaymentResponse?>,
	val isEmailUpdate: Boolean,
	val email: String?,
	val customerId: Int
) : Callback<PaymentResponse?> {
	
	override fun onFailure(call: Call<PaymentResponse?>, t: Throwable) {
		// A Throwable that is not an Exception, such as an Error, is replaced by an empty
		// Exception, so observers always see a non-null error.
		resource.error = if (t is Exception) t else Exception()
		liveData.value = resource
		// Only connection timeouts are reported; other network failures reach observers but are
		// not tracked.
		if (Analytics.isConnectionTimeout(t)) {
			val jsonObject = JSONObject()
			jsonObject.put(
				"api_name",
				(call.request() as Request).url.toUrl().path.substringBefore("?")
			)
			jsonObject.put("api_response", "Connection Timeout")
			jsonObject.put("api_response_code", -1)
			Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
		}
	}
	
	override fun onResponse(
		call: Call<PaymentResponse?>,
		response: Response<PaymentResponse?>
	) {
		if (response.isSuccessful() && response.body() != null) {
			resource.data = response.body()
			// sourceResource is the same object as resource when built by TransactionRepository,
			// so this reads the body stored just above.
			if (sourceResource.data?.responseCode == 200 && sourceResource.data?.responseData != null) {
				val job = sourceResource.data?.responseData?.job
				// A job takes precedence; the contract is saved only when there is no job.
				if (job != null) {
					MyBaseApp.instance.lHelper.saveJob(sourceResource.data?.responseData?.job!!)
				} else {
					val contract = sourceResource.data?.responseData?.contract
					if (contract != null) {
						MyBaseApp.instance.lHelper.saveContract(sourceResource.data?.responseData?.contract!!)
					}
				}
				// With is_email_update set, the customer keeps the email sent; a null or blank email
				// skips the update.
				if (isEmailUpdate && email != null && !email.isBlank()) {
					MyBaseApp.instance.lHelper.updateCustomerEmails(customerId, email, null)
				}
			}
		} else {
			resource.error = Exception()
			val jsonObject = JSONObject()
			jsonObject.put(
				"api_name",
				(call.request() as Request).url.toUrl().path.substringBefore("?")
			)
			// resource.data is never set on this path, so this records the text of its default
			// value, not the error body.
			jsonObject.put("api_response", URLEncoder.encode(resource.data.toString(), "UTF-8"))
			jsonObject.put("api_response_code", response.code())
			Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
		}
		liveData.value = resource
	}
}
