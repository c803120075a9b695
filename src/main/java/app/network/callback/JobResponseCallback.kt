/*
 * Handles a Retrofit call returning JobResponse by filling the shared result and publishing it to
 * the live data. When a successful body arrives and the source data carries response code 200, it
 * also stores an invoice id and the job through the app's local helper. Failures and unsuccessful
 * responses set an error and log an "api_error" event with the request path and a status code,
 * which is -1 for timeouts.
 */
package app.network.callback

import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isInternetConnectionTimeOut
import app.extensions.Analytics.logEvent
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

/*
* Publishes a JobResponse (or the error) through the live data and, on a 200
* response code, saves the job and the invoice id of its parent job.
* */
class JobResponseCallback(
    val result: ApiResult<JobResponse?>,
    val liveData: MutableLiveData<ApiResult<JobResponse?>>,
    val source: ApiResult<JobResponse?>
): Callback<JobResponse> {
    override fun onFailure(call: Call<JobResponse>, t: Throwable) {
        // Throwables that are not Exceptions are swapped for a plain Exception, so the error is
        // always an Exception.
        result.error = if (t !is Exception) Exception() else t
        liveData.value = result
        if (t.isInternetConnectionTimeOut()) {
            val jsonObject = JSONObject()
            jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
            jsonObject.put("api_response", "Connection Timeout")
            jsonObject.put("api_response_code", -1)
            logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
        }
    }

    override fun onResponse(call: Call<JobResponse>, response: Response<JobResponse>) {
        // A 2xx status with a null body is treated like an HTTP failure.
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()
            // The code is read from source, not from the body just stored in result; a null source
            // data, response data or code counts as 0, so nothing is saved.
            if((source.data as JobResponse?)?.responseCode?.toInt() ?: 0 == 200) {
                (source.data as JobResponse?)?.responseData?.job?.let {
                    // The invoice id comes from the first job with no parent (parentJobId null or
                    // 0): for jobs [{parent 5, invoice 9}, {parent 0, invoice 12}] it saves 12,
                    // and with no match or a null invoice id it saves 0.
                    MyBaseApp.instance.lHelper.saveInvoiceId((source.data as JobResponse?)?.responseData?.jobs?.find { item -> item.parentJobId == null || item.parentJobId == 0  }?.invoiceId ?: 0)
                    // The job is saved only after the invoice id, and only when responseData.job
                    // is non-null.
                    MyBaseApp.instance.lHelper.saveJob(
                        (source.data as JobResponse?)?.responseData?.job!!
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
        // The result is published once per response, after any saving above.
        liveData.value = result
    }

}
