/*
 * Delivers the result of a job request to a LiveData and saves the returned job locally. On a
 * successful body, the ApiResult gets the response. When resultHolder shows responseCode 200 and a
 * non-null job, the job goes to MyBaseApp.instance.lHelper.saveJob. HTTP errors and connection
 * timeouts become "api_error" analytics events. The LiveData receives the ApiResult on every path.
 */
package app.network.callback

import analytics.core.Analytics
import app.extensions.logEvent
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import app.extensions.logEvent
import com.google.gson.Gson
import com.velrevo.model.JobResponse
import field.service.schedule.management.software.base.MyBaseApp
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JobCallback(
    private val result: ApiResult<JobResponse>, private val liveData: MutableLiveData<ApiResult<JobResponse>>,
    private val resultHolder: ApiResult<JobResponse>
) : Callback<JobResponse> {
    override fun onResponse(
        call: Call<JobResponse?>,
        response: Response<JobResponse>
    ) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()

            if(resultHolder.data?.responseCode == 200) {
                // Nothing is saved when responseData or its job is null. Because the save reads
                // resultHolder, this response's job is saved only if the caller passes one
                // ApiResult for both result and resultHolder.
                if(resultHolder.data?.responseData?.job != null) {
                    val oAppRepository = MyBaseApp.instance.lHelper

                    oAppRepository.saveJob(resultHolder.data?.responseData?.job!!)
                }

            }
        }else{
            result.error = Exception()
            JSONObject().apply {
                put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                put("api_response_code", response.code())
            }.let {
                analytics.core.Analytics.instance.logEvent("api_error", it)

            }}
        liveData.value = result
       }

    override fun onFailure(call: Call<JobResponse?>, t: Throwable) {
        // An Error or any other Throwable that is not an Exception is replaced by a fresh
        // Exception, which drops its message and cause.
        result.error =
            if (t is Exception) t else Exception()
        // The LiveData is set before the timeout event is logged, so observers are notified even
        // if building the analytics JSON throws.
        liveData.value = result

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
