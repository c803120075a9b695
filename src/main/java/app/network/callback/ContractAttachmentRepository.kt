/*
 * Sends a contract attachment to an email through ContractsApi and exposes the outcome as LiveData
 * holding an ApiResult. sendAttachment enqueues the call and returns at once; the private
 * SendAttachmentCallback later fills the ApiResult with a body or an error and posts it. When the
 * server answers with responseCode 200 and saving is requested, the email and an optional name are
 * written locally through lHelper under the session id. Connection timeouts and unsuccessful
 * responses are reported to analytics as api_error events.
 */
package app.network.callback

import analytics.core.Analytics as CoreAnalytics
import app.extensions.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.google.gson.Gson
import com.velrevo.api.ContractsApi
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class ContractAttachmentRepository {

    /**
     * The Retrofit service is built once per repository, from the client that HttpClientHolder
     * returns for the application instance.
     */
    val contractsApi = HttpClientHolder.getClient(MyBaseApp.instance).create(ContractsApi::class.java)

    fun sendAttachment(
        auth: String,
        customerId: Int,
        invoiceType: String,
        type: String,
        email: String,
        shouldSaveSession: Boolean?,
        sessionId: Int
    ): LiveData<ApiResult<SuccessModel>> {
        // The LiveData is returned empty and gets its only value when the callback finishes.
        val liveData = MutableLiveData<ApiResult<SuccessModel>>()
        val result = ApiResult<SuccessModel>()

        // The same ApiResult is passed as both result and sourceResult, so the 200 check in
        // onResponse reads the body just stored in result.data.
        contractsApi.contractsSendAttachmentPost(auth, customerId, invoiceType, type, email, null)
            .enqueue(
                SendAttachmentCallback(
                    result = result,
                    liveData = liveData,
                    sourceResult = result,
                    sessionFlag = shouldSaveSession,
                    sessionValue = email,
                    sessionId = sessionId
                )
            )

        return liveData
    }

    private class SendAttachmentCallback(
        private val result: ApiResult<SuccessModel>,
        private val liveData: MutableLiveData<ApiResult<SuccessModel>>,
        private val sourceResult: ApiResult<SuccessModel>,
        private val sessionFlag: Boolean?,
        private val sessionValue: String,
        private val sessionId: Int
    ) : Callback<SuccessModel> {

        /**
         * The LiveData is updated before the timeout is logged, so observers see the error even if
         * logging fails.
         */
        override fun onFailure(call: Call<SuccessModel?>, t: Throwable) {
            // A Throwable that is not an Exception is replaced by a blank Exception, because
            // result.error holds an Exception.
            result.error = if (t is Exception) t else Exception()
            liveData.value = result

            if (Analytics.isConnectionTimeout(t)) {
                val obj = JSONObject()
                // Only the request URL path is logged, with no host or query, and -1 marks that no
                // HTTP code exists.
                obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                obj.put("api_response", "Connection Timeout")
                obj.put("api_response_code", -1)
                Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
            }
        }

        override fun onResponse(call: Call<SuccessModel?>, response: Response<SuccessModel?>) {
            if (response.isSuccessful && response.body() != null) {
                // This assignment must come before the check below, which reads the same object
                // through sourceResult.
                result.data = response.body()

                // sessionFlag is nullable, and only an explicit true allows saving; a blank email
                // skips it.
                if (sourceResult.data?.responseCode == 200 && sessionFlag == true && sessionValue.isNotBlank()) {
                    var email = sessionValue
                    var name = ""

                    // A comma-separated value holds the email first and the name second
                    if (sessionValue.contains(",")) {
                        val parts = sessionValue.split(",").map { it.trim() }
                        email = parts.getOrNull(0) ?: sessionValue
                        name = parts.getOrNull(1) ?: ""
                    }

                    if (name.isNotEmpty()) {
                        MyBaseApp.instance.lHelper.updateCustomerEmails(sessionId, email, name)
                    } else {
                        MyBaseApp.instance.lHelper.updateCustomerEmails(sessionId, email, null)
                    }
                }
            } else {
                // An unsuccessful status or an empty body both end here.
                result.error = Exception()
                val obj = JSONObject()
                obj.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                obj.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                obj.put("api_response_code", response.code())
                Analytics.logEvent(CoreAnalytics.instance, "api_error", obj)
            }

            // The result is posted on both branches, so observers always get one value per
            // response.
            liveData.value = result
        }
    }
}
