package app.network.callback

import app.extensions.Analytics
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.util.isResponseSuccessful
import app.util.putDecodedJsonField
import app.util.putRequestPathWithValue
import com.velrevo.model.TaxResponse
import field.service.schedule.management.software.base.MyBaseApp
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts the tax outcome and stores the tax from source when it reports a 200.
 */
class UpdateTaxCallback(
    private val result: ApiResult<TaxResponse?>,
    private val liveData: MutableLiveData<ApiResult<TaxResponse?>>,
    private val source: ApiResult<TaxResponse?>
) : Callback<TaxResponse> {
    override fun onFailure(call: Call<TaxResponse>, t: Throwable) {
        // Throwables that are not Exceptions are replaced by an empty Exception.
        result.error = if (t is Exception) t else Exception()
        liveData.value = result
        // Only timeout failures are logged, with the request path and a fixed "Connection Timeout"
        // value.
        if (Analytics.isConnectionTimeout(t)) {
            val eventJson = JSONObject()
            eventJson.putRequestPathWithValue(call, "api_name", "api_response", "Connection Timeout")
            // -1 records that no HTTP response code exists.
            eventJson.put("api_response_code", -1)
            Analytics.logEvent("api_error", eventJson)
        }
    }

    override fun onResponse(call: Call<TaxResponse>, response: Response<TaxResponse>) {
        // Both a passing status and a non-null body are required before data is set.
        if (call.isResponseSuccessful("call", response, "response") && response.body() != null) {
            result.data = response.body()
            // The check reaches down to tax, so none of the three !! on the next line can throw.
            if ((source.data as TaxResponse?)?.responseCode == 200 && (source.data as TaxResponse?)?.responseData?.tax != null) {
                MyBaseApp.instance.lHelper.saveTax((source.data as TaxResponse?)!!.responseData!!.tax!!)
            }
        } else {
            // A single bare Exception covers both a bad status and an empty body.
            result.error = Exception()
            val eventJson = JSONObject()
            eventJson.putDecodedJsonField(call, "api_name", "api_response", response, result.data)
            eventJson.put("api_response_code", response.code())
            Analytics.logEvent("api_error", eventJson)
        }
        // Posted after either branch so each response yields one update.
        liveData.value = result
    }

}
