/*
 * Handles the Retrofit result of a branch request and publishes the outcome through one shared
 * ApiResult. A successful body is stored in that ApiResult and, when the server's responseCode is
 * 200, saved through MyBaseApp.instance.lHelper. An HTTP error or a connection timeout is reported
 * as an "api_error" analytics event. Both callbacks end by setting the LiveData, so an observer
 * gets one value per call.
 */
package app.network.callback

import analytics.core.Analytics
import app.extensions.logEvent
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isConnectionTimeout
import app.extensions.logEvent
import com.google.gson.Gson
import com.velrevo.model.BranchHeadResponse
import field.service.schedule.management.software.base.MyBaseApp
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BranchHeadCallback3(
    private val result: ApiResult<BranchHeadResponse>, private val liveData: MutableLiveData<ApiResult<BranchHeadResponse>>,
    private val resultHolder: ApiResult<BranchHeadResponse>
) : Callback<BranchHeadResponse> {
    override fun onResponse(
        call: Call<BranchHeadResponse?>,
        response: Response<BranchHeadResponse>
    ) {
        if (response.isSuccessful && response.body() != null) {
            result.data = response.body()

            // This check reads resultHolder, not result. The save therefore sees the body just
            // stored only when the caller passes the same ApiResult object for both parameters.
            if(resultHolder.data?.responseCode == 200) {
                if(resultHolder.data?.responseData != null) {
                    val oAppRepository = MyBaseApp.instance.lHelper

                    oAppRepository.saveBranch(resultHolder.data?.responseData!!)
                }

            }
        }else{
            // A non-2xx status and an empty 2xx body both land here and get a bare Exception.
            // api_response serializes whatever result.data already held, not the server's error
            // body.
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

    override fun onFailure(call: Call<BranchHeadResponse?>, t: Throwable) {
        result.error =
            if (t is Exception) t else Exception()
        liveData.value = result

        // Only timeouts are logged, with -1 as the code because no HTTP status exists. Any other
        // failure reaches observers only through result.error.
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
