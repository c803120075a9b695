/*
 * Wraps two static-content endpoints of the contents API as calls that return LiveData. Each
 * public method creates an empty ApiResult and a MutableLiveData, enqueues the Retrofit call with
 * a private callback that holds both, and returns the LiveData before the network answers. The
 * callback fills the shared ApiResult and then publishes it. Failures also send an api_error
 * analytics event. The get and post paths use the same callback logic and differ only in the
 * request they issue.
 */
package app.network.callback

import analytics.core.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.velrevo.api.ContentsApi
import com.velrevo.model.StaticContentResponse
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

@Suppress("unused")
class ContentsRepository {
    /**
     * The Retrofit service is created once for each repository instance, from the shared client
     * built for the application context, so every call made through this repository uses that
     * client's configuration.
     */
    private val contentsApi: ContentsApi = HttpClientHolder
            .getClient(MyBaseApp.instance).create(ContentsApi::class.java)

    /**
     * Get static content
     */
    fun getStaticContent(auth: String, contentType: String): LiveData<ApiResult<StaticContentResponse?>> {
        val result: ApiResult<StaticContentResponse?> = ApiResult()
        val liveData: MutableLiveData<ApiResult<StaticContentResponse?>> = MutableLiveData()
        contentsApi.staticContentsTypeRequestGet(auth, contentType).enqueue(StaticContentGetCallback(result, liveData))
        return liveData
    }

    /**
     * Completes one GET call by writing into the ApiResult and LiveData handed over when the call
     * was enqueued; a new instance is created for each call.
     */
    @Suppress("SameParameterValue")
    private class StaticContentGetCallback(private val result: ApiResult<StaticContentResponse?>, private val liveData: MutableLiveData<ApiResult<StaticContentResponse?>>) : Callback<StaticContentResponse> {
        override fun onFailure(call: Call<StaticContentResponse?>, t: Throwable) {
            // A Throwable that is not an Exception, such as an Error, is replaced by a blank
            // Exception, so the error field holds an Exception on this path.
            result.error = if (t is Exception) t else Exception()
            liveData.value = result
            // Analytics are logged only for connection timeouts, with -1 standing in the status
            // field because no HTTP status exists; other transport failures reach observers only
            // through the error field.
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(call: Call<StaticContentResponse?>, response: Response<StaticContentResponse?>) {
            // A 2xx status with a null body takes the error branch, the same as an HTTP error, so
            // observers never get a success whose data is null.
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
            // Both branches publish the same ApiResult instance, once per completed call.
            liveData.value = result
        }
    }

    /**
     * Post Static Content
     */
    fun postStaticContent(auth: String, contentType: String, description: String): LiveData<ApiResult<StaticContentResponse?>> {
        val result: ApiResult<StaticContentResponse?> = ApiResult()
        val liveData: MutableLiveData<ApiResult<StaticContentResponse?>> = MutableLiveData()
        contentsApi.staticContentsPost(auth, contentType, description).enqueue(StaticContentPostCallback(result, liveData))
        return liveData
    }

    /**
     * Mirrors the GET callback for the POST result; a change to error handling or analytics in one
     * needs the same change in the other to keep both endpoints reporting alike.
     */
    @Suppress("SameParameterValue")
    private class StaticContentPostCallback(private val result: ApiResult<StaticContentResponse?>, private val liveData: MutableLiveData<ApiResult<StaticContentResponse?>>) : Callback<StaticContentResponse> {
        override fun onFailure(call: Call<StaticContentResponse?>, t: Throwable) {
            result.error = if (t is Exception) t else Exception()
            liveData.value = result
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(call: Call<StaticContentResponse?>, response: Response<StaticContentResponse?>) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }
}
