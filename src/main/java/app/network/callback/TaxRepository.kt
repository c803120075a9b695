/*
 * Fetches taxes through TaxesApi, exposes the outcome as LiveData and caches successful tax lists
 * locally. getTaxes enqueues the call with a TaxCallback, which fills one ApiResult. On a body
 * with responseCode 200 and a taxes list it launches addTaxes on lHelper's scope. It logs
 * api_error analytics events on timeouts or failed responses, then sets the LiveData.
 */
package app.network.callback

import analytics.core.Analytics
import app.db.repository.coroutines.addTaxes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.api.TaxesApi
import com.velrevo.model.TaxResponses
import field.service.schedule.management.software.base.MyBaseApp
import app.network2.HttpClientHolder
import kotlinx.coroutines.launch
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class TaxRepository {

    /**
     * The Retrofit service is built once per repository instance from the client that
     * HttpClientHolder provides for the application.
     */
    val taxesApi = HttpClientHolder.getClient(MyBaseApp.instance).create(
        TaxesApi::class.java)

    /**
     * Returns at once; the LiveData has no value until TaxCallback runs, so observers must handle
     * the pending state.
     */
    fun getTaxes(auth: String, branchId: Long?): LiveData<ApiResult<TaxResponses>> {
        val result = MutableLiveData<ApiResult<TaxResponses>>()

        // The same ApiResult is passed as result and as responseHolder, so the responseCode check
        // in onResponse sees the body just stored.
        ApiResult<TaxResponses>().also { resultHolder ->
            taxesApi.taxesGet(auth, null, branchId).enqueue(
                TaxCallback(resultHolder, result, resultHolder)
            )
        }
        return result
    }

    class TaxCallback(
        val result: ApiResult<TaxResponses>,
        val liveData: MutableLiveData<ApiResult<TaxResponses>>,
        val responseHolder: ApiResult<TaxResponses>
    ) : Callback<TaxResponses> {

        override fun onFailure(call: Call<TaxResponses>, t: Throwable) {
            result.error = if (t is Exception) t else Exception()

            liveData.value = result

            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val params = JSONObject().apply {
                    put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                    put("api_response", "Connection Timeout")
                    put("api_response_code", -1)
                }
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", params)
            }
        }

        override fun onResponse(call: Call<TaxResponses>, response: Response<TaxResponses>) {
            if (response.isSuccessful && response.body() != null) {

                result.data = response.body()

                // Caching needs both responseCode 200 and a non-null taxes list. The write runs in
                // the background and does not delay the LiveData update.
                if (responseHolder.data?.responseCode == 200) {
                    responseHolder.data?.responseData?.taxes?.let {
                        MyBaseApp.instance.lHelper.apply {
                            val taxes = responseHolder.data?.responseData?.taxes
                            scope.launch {
                                addTaxes(taxes)
                            }
                        }
                    }
                }
            } else {
                // A null body on a 2xx response also lands here and is logged with its status
                // code.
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
}
