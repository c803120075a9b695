package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isInternetConnectionTimeOut
import app.extensions.Analytics.logEvent
import com.velrevo.model.BranchHeadResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/*
* Publishes a BranchHeadResponse (or the error) through the live data and,
* on a 200 response code, saves the returned branch.
* */
class UpdateBranchHeadCallback(
    val result: ApiResult<BranchHeadResponse?>,
    val liveData: MutableLiveData<ApiResult<BranchHeadResponse?>>,
    val source: ApiResult<BranchHeadResponse?>
): Callback<BranchHeadResponse> {
    override fun onFailure(call: Call<BranchHeadResponse>, t: Throwable) {
        // Any Throwable that is not an Exception becomes a plain Exception, dropping its message
        // and cause.
        result.error = if (t !is Exception) Exception() else t
        liveData.value = result
        // Every failure reaches observers, but only timeouts are logged as "api_error".
        if (t.isInternetConnectionTimeOut()) {
            val jsonObject = JSONObject()
            // Only the URL path is logged; the host and query string are left out.
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", "Connection Timeout")
            // -1 marks a timeout, since there is no HTTP status.
            jsonObject.put("api_response_code", -1)
            logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
        }
    }

    override fun onResponse(call: Call<BranchHeadResponse>, response: Response<BranchHeadResponse>) {
        // A 2xx status with a null body goes to the error path.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // A missing responseCode defaults to 0, so the branch is saved only when the code is
            // exactly 200.
            if((source.data as BranchHeadResponse?)?.responseCode?.toInt() ?: 0 == 200) {
                // This null check keeps the !! below from throwing.
                if((source.data as BranchHeadResponse?)?.responseData != null) {
                    MyBaseApp.instance.lHelper.saveBranch(
                        (source.data as BranchHeadResponse?)?.responseData!!
                    )
                }
            }
        } else {
            result.error = Exception()
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
            jsonObject.put("api_response_code", response.code())
            logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
        }
        // Observers are notified only after any branch save has run.
        liveData.value = result
    }

}
