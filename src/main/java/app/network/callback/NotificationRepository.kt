/*
 * Wraps the notification endpoints as calls that return LiveData and keeps a local store in step
 * with confirmed server answers. Each public method creates an ApiResult and a MutableLiveData,
 * enqueues the Retrofit call with a private callback holding them, and returns the LiveData at
 * once. On success the callbacks store the body. When the body's responseCode is 200 they also
 * write to MyBaseApp.instance.lHelper: fetched notifications are added, a read state is updated,
 * or a reminder's description and date are saved. HTTP errors always send an api_error analytics
 * event; transport failures send one only on connection timeout.
 */
package app.network.callback

import analytics.core.Analytics
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.velrevo.api.NotificationsApi
import com.velrevo.model.MainNotificationResponse
import com.velrevo.model.SuccessModel
import field.service.schedule.management.software.base.MyBaseApp
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URLDecoder

class NotificationRepository {
    /**
     * Public, so callers can issue notification requests directly, bypassing both the LiveData
     * wrapping and the local-store updates done here.
     */
    val notificationsApi: NotificationsApi = HttpClientHolder
            .getClient(MyBaseApp.instance).create(NotificationsApi::class.java)

    fun getNotifications(auth: String, since: Long): LiveData<ApiResult<MainNotificationResponse?>> {
        val result: ApiResult<MainNotificationResponse?> = ApiResult()
        val liveData: MutableLiveData<ApiResult<MainNotificationResponse?>> = MutableLiveData()
        // A since of 0 is sent as null, which leaves that parameter out of the request; any other
        // value, for example 1700, is passed as is. The third argument is always null.
        notificationsApi.notificationsGet(auth, if (since == 0L) null else since, null).enqueue(NotificationsCallback(result, liveData))
        return liveData
    }

    /**
     * Completes one notification fetch; besides publishing the result, it hands the returned list
     * to the local store.
     */
    @Suppress("SameParameterValue")
    private class NotificationsCallback(private val result: ApiResult<MainNotificationResponse?>, private val liveData: MutableLiveData<ApiResult<MainNotificationResponse?>>) : Callback<MainNotificationResponse> {
        override fun onFailure(call: Call<MainNotificationResponse>, t: Throwable) {
            result.error = if (t is java.lang.Exception) t else Exception()
            liveData.value = result
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(call: Call<MainNotificationResponse>, response: Response<MainNotificationResponse>) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
                val body = response.body()
                // The local store is updated only when the body's own responseCode is 200. An HTTP
                // success carrying another responseCode is still published as data, with no error
                // set.
                if (body != null && body.responseCode == 200) {
                    val notifications = body.responseData
                    if (notifications != null) {
                        MyBaseApp.instance.lHelper.addNotifications(notifications)
                    }
                }
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(result.data.toString(), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
            // Published from both branches; on the HTTP-error path the instance carries an error
            // and its data stays null.
            liveData.value = result
        }
    }

    fun markAsRead(auth: String, notificationId: Int): LiveData<ApiResult<SuccessModel?>> {
        val result: ApiResult<SuccessModel?> = ApiResult()
        val liveData: MutableLiveData<ApiResult<SuccessModel?>> = MutableLiveData()
        // The id also goes to the callback, which needs it to update the local copy once the
        // server confirms.
        notificationsApi.notificationsIdMarkAsReadPost(auth, notificationId).enqueue(MarkAsReadCallback(result, liveData, notificationId))
        return liveData
    }

    @Suppress("SameParameterValue")
    private class MarkAsReadCallback(private val result: ApiResult<SuccessModel?>, private val liveData: MutableLiveData<ApiResult<SuccessModel?>>, private val notificationId: Int) : Callback<SuccessModel> {
        override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
            result.error = if (t is java.lang.Exception) t else Exception()
            liveData.value = result
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
                // The local read state changes only on a responseCode of 200, so a rejected or
                // failed request leaves the local copy as it was.
                if (result.data?.responseCode == 200) {
                    MyBaseApp.instance.lHelper.updateNotification(notificationId)
                }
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

    /**
     * active and value are sent to the server and are also used after a confirmed response to
     * update the local customer-email record keyed by reminderId.
     */
    fun getInvoiceReminder(auth: String, invoiceId: Int, type: String, value: String?, active: Boolean, reminderId: Int): LiveData<ApiResult<SuccessModel?>> {
        val result: ApiResult<SuccessModel?> = ApiResult()
        val liveData: MutableLiveData<ApiResult<SuccessModel?>> = MutableLiveData()
        // result is passed twice, as result and as holder, so holder.data in the callback reads
        // the body just stored into result.
        notificationsApi.notificationsInvoiceReminderGet(auth, invoiceId, type, value, active).enqueue(InvoiceReminderCallback(result, liveData, result, active, value, reminderId))
        return liveData
    }

    @Suppress("SameParameterValue")
    private class InvoiceReminderCallback(private val result: ApiResult<SuccessModel?>, private val liveData: MutableLiveData<ApiResult<SuccessModel?>>, private val holder: ApiResult<SuccessModel?>, private val active: Boolean, private val value: String?, private val reminderId: Int) : Callback<SuccessModel> {
        override fun onFailure(call: Call<SuccessModel>, t: Throwable) {
            result.error = if (t is java.lang.Exception) t else Exception()
            liveData.value = result
            if (app.extensions.Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                jsonObject.put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                app.extensions.Analytics.logEvent(Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(call: Call<SuccessModel>, response: Response<SuccessModel>) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
                // Because holder is the same instance as result, this block sees the stored body.
                // A null or blank value, an inactive reminder or a responseCode other than 200
                // skips the local update; return@run leaves only this block, and the LiveData is
                // still published below.
                holder.data?.run {
                    if (this.responseCode == 200 && active) {
                        if (value.isNullOrBlank()) return@run
                        // The value is either "description" or "description, date"
                        val description: String
                        var date = ""
                        // value is split on every comma and each part is trimmed. "Follow up,
                        // tomorrow" gives description "Follow up" and date "tomorrow". "Paid, "
                        // gives date "". Parts after the second are ignored. split never returns
                        // an empty list, so description is always the first part.
                        if (value.contains(",")) {
                            val list = value.split(",").map { it.trim() }
                            description = if (list.isNotEmpty()) list[0] else value
                            if (list.size >= 2)
                                date = list[1]
                        } else
                            description = value

                        MyBaseApp.instance.lHelper.run {
                            // An empty date, from a value with no comma or nothing after it, is
                            // passed as null rather than as an empty string.
                            if (date.isNotEmpty())
                                this.updateCustomerEmails(reminderId, description, date)
                            else
                                this.updateCustomerEmails(reminderId, description, null)
                        }
                    }
                }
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
