/*
 * Wraps the settings, plan, version-check and job-rating endpoints of a Retrofit client so that
 * each call returns a LiveData that receives exactly one ApiResult when the request ends. Each
 * fetch or update method creates a fresh MutableLiveData and ApiResult, enqueues the Retrofit call
 * with a nested Callback class, and returns the LiveData at once, before any data exists. The
 * callbacks fill either data or error on that ApiResult, publish it, and report timeouts and
 * unsuccessful responses to Analytics as an api_error event. Three callbacks also pass successful
 * payloads to lHelper's add methods inside a launched coroutine, without delaying delivery.
 */
package app.network.callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.extensions.Analytics
import app.model2.FEEventData
import app.network2.HttpClientHolder
import app.network.result.ApiResult
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.velrevo.api.ContactUsApi
import com.velrevo.api.InvoicesApi
import com.velrevo.api.SettingsApi
import com.velrevo.model.CustomerSettingResponse
import com.velrevo.model.InvoiceSettingResponse
import com.velrevo.model.PlansResponse
import com.velrevo.model.RatingResponse
import com.velrevo.model.SetupDetailsResponse
import com.velrevo.model.UserResponse
import com.velrevo.model.VersionCheckResponse
import field.service.schedule.management.software.base.MyBaseApp
import java.net.URLDecoder
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no per-request state. Each request's state lives in the ApiResult and LiveData its method
 * creates, so concurrent calls never share a result object.
 */
class SettingsRepository {
    /**
     * Built once per repository instance from the application instance. All three service proxies
     * below are created from this one client.
     */
    private val retrofit =
        HttpClientHolder.getClient(MyBaseApp.instance)
    /**
     * This is a getter rather than an initializer. settingsApiLazy is declared after this
     * property, so reading it during construction would find its backing field still null. A
     * getter reads it only when it is called.
     */
    val settingsApi: SettingsApi
        get() = settingsApiLazy.value
    /**
     * The proxy is created on first access and reused after that. The default lazy mode
     * synchronizes that first creation across threads.
     */
    private val settingsApiLazy: Lazy<SettingsApi> = lazy { retrofit.create(SettingsApi::class.java) }
    /**
     * Exposed as a plain Java field so Java callers can reach it. fetchJobRatings reads it through
     * .value, which also creates the proxy on first use.
     */
    @JvmField val contactUsApiLazy: Lazy<ContactUsApi> = lazy { retrofit.create(ContactUsApi::class.java) }
    private val invoicesApiLazy: Lazy<InvoicesApi> = lazy { retrofit.create(InvoicesApi::class.java) }

    /**
     * Sends the chosen plan and purchase details and returns before the server replies. Observers
     * then receive one ApiResult carrying either the UserResponse or an error.
     */
    fun fetchSubscriptionUpdate(
        auth: String,
        purchaseSKU: String,
        paymentToken: String?,
        productId: String?
    ): LiveData<ApiResult<UserResponse>> {
        val liveData = MutableLiveData<ApiResult<UserResponse>>()
        val result = ApiResult<UserResponse>()
        // The fifth request argument is always sent as null from here.
        val call = settingsApi.settingsUpdateSubscriptionPlanGet(
            auth,
            purchaseSKU,
            paymentToken,
            productId,
            null
        )
        // The same result object is handed to the callback, which fills it and then publishes it
        // to liveData.
        call.enqueue(UserCallback(result, liveData))
        return liveData
    }

    /**
     * Each instance serves one call and writes into the ApiResult passed in. Reusing it for a
     * second call would publish the same object again, with fields left over from the first call.
     */
    class UserCallback(
        val result: ApiResult<UserResponse>,
        val liveData: MutableLiveData<ApiResult<UserResponse>>
    ) : Callback<UserResponse> {

        /**
         * Runs when no HTTP response was received. A Throwable that is not an Exception, such as
         * an Error, is replaced by a blank Exception, so its type and message are not kept in
         * result.error.
         */
        override fun onFailure(call: Call<UserResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            // setValue must run on the main thread, so this relies on the callback being delivered
            // there. The result is published before the analytics work, so the caller learns of
            // every failure, timeout or not.
            liveData.value = result
            // Only timeouts are logged here. Other failures reach the caller but produce no
            // analytics event.
            if (Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                // -1 marks that no HTTP status was received.
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<UserResponse>,
            response: Response<UserResponse>
        ) {
            // A 2xx reply with no body, such as 204, counts as an error here and is logged with
            // that code. Any non-2xx status takes the same branch.
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            // The result is published on both branches, so the LiveData gets exactly one value per
            // call.
            liveData.value = result
        }
    }

    /**
     * Unlike the other fetches, this returns the mutable type, so the caller can also set values
     * on it.
     */
    fun fetchInvoiceDueDays(auth: String): MutableLiveData<ApiResult<InvoiceSettingResponse>> {
        val liveData: MutableLiveData<ApiResult<InvoiceSettingResponse>> =
            MutableLiveData()
        val result = ApiResult<InvoiceSettingResponse>()
        settingsApi.settingsFetchInvoiceDueDaysGet(auth)
            .enqueue(InvoiceSettingCallback(result, liveData, result))
        return liveData
    }

    /**
     * Besides publishing the result, this passes the invoice due days to lHelper when the body
     * reports code 200.
     */
    class InvoiceSettingCallback(
        val result: ApiResult<InvoiceSettingResponse>,
        val liveData: MutableLiveData<ApiResult<InvoiceSettingResponse>>,
        private val responseHolder: ApiResult<InvoiceSettingResponse>
    ) : Callback<InvoiceSettingResponse> {

        /**
         * Failure handling matches UserCallback. lHelper is never called on this path.
         */
        override fun onFailure(call: Call<InvoiceSettingResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            liveData.value = result
            if (Analytics.isConnectionTimeout(t)) { // check for connection timeout
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<InvoiceSettingResponse>,
            response: Response<InvoiceSettingResponse>
        ) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
                // responseCode is a field of the body, separate from the HTTP status already
                // checked by isSuccessful. For example, an HTTP 200 reply whose body carries 404
                // is published as data but not handed to lHelper.
                if (responseHolder.data?.responseCode == 200) {
                    val helper = MyBaseApp.instance.lHelper
                    // This is null when responseData or its field is absent, and it is passed on
                    // unchanged.
                    val invoiceDueDays = responseHolder.data?.responseData?.invoiceDueDays
                    // The launched work is not awaited, so observers may receive the result before
                    // addInvoiceDueDays has run.
                    helper.scope.launch {
                        helper.addInvoiceDueDays(invoiceDueDays)
                    }
                }
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }


    /**
     * Reads the customer settings. Its callback only publishes the result and hands nothing to
     * lHelper.
     */
    fun fetchCustomerSetting(auth: String): LiveData<ApiResult<CustomerSettingResponse>> {
        val liveData: MutableLiveData<ApiResult<CustomerSettingResponse>> =
            MutableLiveData()
        val result = ApiResult<CustomerSettingResponse>()
        settingsApi.settingsGetCustomerSettingGet(auth)
            .enqueue(CustomerSettingCallback(result, liveData))
        return liveData
    }

    /**
     * Publishes the result and logs failures exactly as UserCallback does, for the
     * customer-settings type.
     */
    class CustomerSettingCallback(
        val result: ApiResult<CustomerSettingResponse>,
        val liveData: MutableLiveData<ApiResult<CustomerSettingResponse>>
    ) : Callback<CustomerSettingResponse> {

        override fun onFailure(call: Call<CustomerSettingResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            liveData.value = result
            if (Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<CustomerSettingResponse>,
            response: Response<CustomerSettingResponse>
        ) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }

    /**
     * Logs a single front-end event to Analytics; this method makes no network call of its own.
     * The event is wrapped in a one-element list so it is sent as the events array.
     */
    fun submitFeEvent(feEventData: FEEventData) {
        val arrayList = ArrayList<FEEventData>()
        arrayList.add(feEventData)
        // The Gson tree is turned into text and parsed again because JSONObject.put is given an
        // org.json JSONArray here, not a Gson JsonArray.
        val array = GsonBuilder()
            .create()
            .toJsonTree(arrayList)
            .asJsonArray
        val jsonObject = JSONObject()
        jsonObject.put("events", JSONArray(array.toString()))
        // Events without a name are logged under "events", the same key that holds the array.
        Analytics.logEvent(analytics.core.Analytics.instance, feEventData.eventName ?: "events", jsonObject)
    }

    /**
     * Sends the app and device details to the version-check endpoint. handleError is the fourth
     * request argument although it is the last parameter here, so any change must follow the API's
     * positional order, not this signature.
     */
    fun checkVersion(
        versionName: String,
        appVersionCode: Long,
        os: Int,
        deviceId: String,
        deviceVersion: String,
        deviceName: String,
        minSupportedVer: Int?,
        handleError: Boolean
    ): LiveData<ApiResult<VersionCheckResponse>> {
        val liveData = MutableLiveData<ApiResult<VersionCheckResponse>>()
        val result = ApiResult<VersionCheckResponse>()
        // appVersionCode.toBigDecimal() converts the Long exactly; for example, 1042L is sent as
        // 1042.
        settingsApi.settingsCheckVersionGet(
            versionName,
            appVersionCode.toBigDecimal(),
            os,
            handleError,
            deviceId,
            deviceVersion,
            deviceName,
            minSupportedVer
        ).enqueue(VersionCheckCallback(result, liveData))
        return liveData
    }

    /**
     * Publishes and logs only. Nothing from the version check is stored through lHelper.
     */
    class VersionCheckCallback(
        val result: ApiResult<VersionCheckResponse>,
        val liveData: MutableLiveData<ApiResult<VersionCheckResponse>>
    ) : Callback<VersionCheckResponse> {

        override fun onFailure(call: Call<VersionCheckResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            liveData.value = result
            if (Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<VersionCheckResponse>,
            response: Response<VersionCheckResponse>
        ) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }

    /**
     * planType and status are forwarded unchanged as the plans request arguments.
     */
    fun fetchPlans(planType: Int, status: String): LiveData<ApiResult<PlansResponse>> {
        val liveData: MutableLiveData<ApiResult<PlansResponse>> =
            MutableLiveData()
        val result = ApiResult<PlansResponse>()
        settingsApi.plansGet(planType, status)
            .enqueue(PlansCallback(result, liveData, result))
        return liveData
    }

    /**
     * Same shape as InvoiceSettingCallback. responseHolder is the same object as result, and a
     * body code of 200 sends the plan list to lHelper.addPlans.
     */
    class PlansCallback(
        val result: ApiResult<PlansResponse>,
        val liveData: MutableLiveData<ApiResult<PlansResponse>>,
        private val responseHolder: ApiResult<PlansResponse>
    ) : Callback<PlansResponse> {

        override fun onFailure(call: Call<PlansResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            liveData.value = result
            if (Analytics.isConnectionTimeout(t)) { // check for connection timeout
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<PlansResponse>,
            response: Response<PlansResponse>
        ) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
                if (responseHolder.data?.responseCode == 200) {
                    val helper = MyBaseApp.instance.lHelper
                    // This may be null and is passed on unchanged. The launched addPlans call is
                    // not awaited before liveData is set.
                    val plans = responseHolder.data?.responseData?.plans
                    helper.scope.launch {
                        helper.addPlans(plans)
                    }
                }
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }

    /**
     * Every setting is nullable and forwarded as given. The call below passes the two canRequest
     * flags before the call-ahead message fields, which differs from the parameter order here, so
     * reorder by the API, not by this signature.
     */
    fun updateJobSetting(
        auth: String,
        batteryLevel: Int?,
        bundlingTimePeriod: Int?,
        callAheadDefaultTimebuffer: Double?,
        callAheadTextMsg: String?,
        callAheadVoiceMsg: Boolean?,
        canRequestBilling: Boolean?,
        canRequestPayment: Boolean?,
        customerRescheduleMinDuration: Int?,
        dndModeForMobileJobs: Boolean?,
        dndModeForOfficeJobs: Boolean?,
        enactSameTypeScheduleRule: Boolean?,
        enactIntermediateTypeScheduleRule: Boolean?,
        forceCallAhead: Boolean?,
        budgetCreateJob: Int?,
        jobCreateJb: Int?,
        preScheduleAssignement: Boolean?,
        reschedulingRules: Boolean?,
        sendAExpiredJobToDispatch: Boolean?,
        sentProjectToDispatch: Boolean?

    ): LiveData<ApiResult<CustomerSettingResponse>> {
        val liveData: MutableLiveData<ApiResult<CustomerSettingResponse>> =
            MutableLiveData()
        val result = ApiResult<CustomerSettingResponse>()
        settingsApi.settingsUpdateJobSettingPut(
            auth,
            batteryLevel,
            bundlingTimePeriod,
            callAheadDefaultTimebuffer?.toBigDecimal(),
            canRequestBilling,
            canRequestPayment,
            callAheadTextMsg,
            callAheadVoiceMsg,
            customerRescheduleMinDuration,
            dndModeForMobileJobs,
            dndModeForOfficeJobs,
            enactSameTypeScheduleRule,
            enactIntermediateTypeScheduleRule,
            forceCallAhead,
            budgetCreateJob,
            jobCreateJb,
            preScheduleAssignement,
            reschedulingRules,
            sendAExpiredJobToDispatch,
            sentProjectToDispatch
        ).enqueue(UpdateJobSettingCallback(result, liveData))
        return liveData
    }

    /** Sends the customer settings; the answer is handled like the job settings update. */
    fun updateCustomerSetting(
        auth: String, customerSettingId: Int?, phoneNumber: Boolean?, alternatePhoneNumber: Boolean?,
        email: Boolean?, website: Boolean?, jobRemainder: Boolean?, taxNo: Boolean?, suiteNo: Boolean?,
        street2: Boolean?, city: Boolean?, province: Boolean?, zipcode: Boolean?
    ): LiveData<ApiResult<CustomerSettingResponse>> {
        val liveData: MutableLiveData<ApiResult<CustomerSettingResponse>> = MutableLiveData()
        val result = ApiResult<CustomerSettingResponse>()
        settingsApi.settingsUpdateCustomerSettingPut(
            auth, customerSettingId, phoneNumber, alternatePhoneNumber, email, website, jobRemainder,
            taxNo, suiteNo, street2, city, province, zipcode
        ).enqueue(UpdateJobSettingCallback(result, liveData))
        return liveData
    }

    /**
     * Shared by updateJobSetting and updateCustomerSetting because both endpoints answer with
     * CustomerSettingResponse. Nothing is handed to lHelper.
     */
    class UpdateJobSettingCallback(
        val result: ApiResult<CustomerSettingResponse>,
        val liveData: MutableLiveData<ApiResult<CustomerSettingResponse>>
    ) : Callback<CustomerSettingResponse> {

        override fun onFailure(call: Call<CustomerSettingResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            liveData.value = result
            if (Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<CustomerSettingResponse>,
            response: Response<CustomerSettingResponse>
        ) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }

    /**
     * Reads the setup details. SetupDetailsCallback only publishes the result and logs failures.
     */
    fun fetchJobSetup(auth: String): LiveData<ApiResult<SetupDetailsResponse>> {
        val liveData: MutableLiveData<ApiResult<SetupDetailsResponse>> =
            MutableLiveData()
        val result = ApiResult<SetupDetailsResponse>()
        settingsApi.settingsGetSetupDetailsGet(auth)
            .enqueue(SetupDetailsCallback(result, liveData))
        return liveData
    }

    /**
     * Same publish-and-log pattern as UserCallback, for the setup-details type.
     */
    class SetupDetailsCallback(
        val result: ApiResult<SetupDetailsResponse>,
        val liveData: MutableLiveData<ApiResult<SetupDetailsResponse>>
    ) : Callback<SetupDetailsResponse> {

        override fun onFailure(call: Call<SetupDetailsResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            liveData.value = result
            if (Analytics.isConnectionTimeout(t)) {
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<SetupDetailsResponse>,
            response: Response<SetupDetailsResponse>
        ) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }

    fun fetchJobRatings(
        auth: String,
        taskID: Long?
    ): LiveData<ApiResult<RatingResponse>> {
        val liveData: MutableLiveData<ApiResult<RatingResponse>> =
            MutableLiveData()
        val result = ApiResult<RatingResponse>()
        // Goes through the contact-us service proxy rather than settingsApi.
        contactUsApiLazy.value.contactUsJobRatingsGet(
            auth,
            if (taskID != 0L) taskID else null
        ).enqueue(
            RatingCallback(result, liveData, result)
        )
        return liveData
    }

    /**
     * Same pattern as the invoice callback, except that the whole responseData is handed to
     * lHelper.addRatings rather than one field of it.
     */
    class RatingCallback(
        val result: ApiResult<RatingResponse>,
        val liveData: MutableLiveData<ApiResult<RatingResponse>>, private val responseHolder: ApiResult<RatingResponse>
    ) : Callback<RatingResponse> {

        override fun onFailure(call: Call<RatingResponse>, t: Throwable) {
            if (t is Exception)
                result.error = t
            else
                result.error = Exception()
            liveData.value = result
            if (Analytics.isConnectionTimeout(t)) { // check for connection timeout
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", "Connection Timeout")
                jsonObject.put("api_response_code", -1)
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
        }

        override fun onResponse(
            call: Call<RatingResponse>,
            response: Response<RatingResponse>
        ) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
                if (responseHolder.data?.responseCode == 200) {
                    val helper = MyBaseApp.instance.lHelper
                    // This is null when the body has no responseData, and it is passed on
                    // unchanged.
                    val ratings = responseHolder.data?.responseData
                    // Not awaited, so observers may see the ratings before addRatings has
                    // finished.
                    helper.scope.launch {
                        helper.addRatings(ratings)
                    }
                }
            } else {
                result.error = Exception()
                val jsonObject = JSONObject()
                val apiCall = call.request().url.toUrl().path
                jsonObject.put("api_name", apiCall.substringBefore("?"))
                jsonObject.put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                jsonObject.put("api_response_code", response.code())
                Analytics.logEvent(analytics.core.Analytics.instance, "api_error", jsonObject)
            }
            liveData.value = result
        }
    }
}
