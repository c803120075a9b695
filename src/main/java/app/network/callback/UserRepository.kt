/*
 * Wraps the users-management Retrofit API. Each public request method creates a fresh
 * MutableLiveData, enqueues the call with a callback and returns the LiveData at once; the value
 * arrives later, when the callback runs. The nested social-login and profile-update callbacks fill
 * the ApiResult and log HTTP errors and timeouts as "api_error" events. On success they call
 * syncUserTracking, which pushes the user's identity and profile to Analytics, UXCam and Crisp,
 * using "N/A" for missing fields.
 */
package app.network.callback

import analytics.core.Analytics
import analytics.core.IdentifyTask
import app.extensions.logEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.result.ApiResult
import app.network2.HttpClientHolder
import app.util.isConnectionTimeout
import app.extensions.logEvent
import app.util2.AppUtils
import com.google.gson.Gson
import com.velrevo.api.UsersManagementApi
import com.velrevo.model.UpdateProfileForAllUser
import com.velrevo.model.CustomerStaffResponse
import com.velrevo.model.User
import com.velrevo.model.UserResponse
import com.uxcam.UXCam
import field.service.schedule.management.software.base.MyBaseApp
import im.crisp.client.Crisp
import java.math.BigDecimal
import java.net.URLDecoder
import okhttp3.Request
import org.json.JSONObject
import retrofit2.Callback
import retrofit2.Response

class UserRepository {

    /**
     * One Retrofit service is built per repository instance from the client HttpClientHolder gives
     * for the application; usersManagementApi returns this same object.
     */
    @JvmField val api = HttpClientHolder.getClient(MyBaseApp.instance).create(UsersManagementApi::class.java)

    val usersManagementApi: UsersManagementApi get() = api

    /**
     * Completes a social login. On success it identifies the user across the tracking services
     * with storeDistinctId set and socialType as the source. Otherwise it reports the error like
     * the other callbacks.
     */
    class SocialLoginCallback(
        private val result: ApiResult<UserResponse>,
        private val liveData: MutableLiveData<ApiResult<UserResponse>>,
        private val sourceResult: ApiResult<UserResponse>,
        private val userRepository: UserRepository,
        private val socialType: String?
    ) : Callback<UserResponse> {

        override fun onResponse(call: retrofit2.Call<UserResponse>, response: Response<UserResponse>) {
            if (response.isSuccessful && response.body() != null) {
                // sourceResult is read right after result.data is set. Tracking therefore runs
                // only when the caller passes the same ApiResult for both, as registerSocialLogin
                // does.
                result.data = response.body()
                // Sync tracking if we have user data
                sourceResult.data?.responseData?.user?.let { user ->
                    userRepository.syncUserTracking(user, true, socialType)
                }
            } else {
                // A non-2xx status or a null body takes this branch, and no tracking sync happens.
                result.error = Exception()

                JSONObject().apply {
                    put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                    put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                    put("api_response_code", response.code())
                }.let {
                    analytics.core.Analytics.instance.logEvent("api_error", it)

                }
            }
            liveData.value = result
        }

        override fun onFailure(call: retrofit2.Call<UserResponse>, t: Throwable) {
            // Failures never sync tracking. Only timeouts produce an analytics event, with code
            // -1.
            result.error = if (t is Exception) t else Exception()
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

    /**
     * Completes a profile update the same way. The sync uses syncUserTracking's defaults, so no
     * distinct id is stored and "email" is sent as social_type.
     */
    class ProfileUpdateCallback(
        private val result: ApiResult<UserResponse>,
        private val liveData: MutableLiveData<ApiResult<UserResponse>>,
        private val sourceResult: ApiResult<UserResponse>,
        private val userRepository: UserRepository
    ) : Callback<UserResponse> {

        override fun onResponse(call: retrofit2.Call<UserResponse>, response: Response<UserResponse>) {
            if (response.isSuccessful && response.body() != null) {
                result.data = response.body()
                // Sync tracking if we have user data
                sourceResult.data?.responseData?.user?.let { user ->
                    userRepository.syncUserTracking(user)
                }
            } else {
                result.error = Exception()

                JSONObject().apply {
                    put("api_name", (call.request() as Request).url.toUrl().path.substringBefore("?"))
                    put("api_response", URLDecoder.decode(Gson().toJson(result.data), "UTF-8"))
                    put("api_response_code", response.code())
                }.let {
                    analytics.core.Analytics.instance.logEvent("api_error", it)

                }
            }
            liveData.value = result
        }

        override fun onFailure(call: retrofit2.Call<UserResponse>, t: Throwable) {
            result.error = if (t is Exception) t else Exception()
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

    /**
     * Builds a JSON of user traits, then sets UXCam and Crisp fields one by one. It finishes by
     * passing that JSON as the last argument of Analytics.setUserProfile. The distinct id is set
     * only when storeDistinctId is true.
     */
    fun syncUserTracking(user: User, storeDistinctId: Boolean = false, source: String? = "email") {
        if(storeDistinctId) {
            // The user's id becomes the identified id of this device's analytics events.
            @Suppress("UNCHECKED_CAST")
            Analytics.instance.withDistinctId(IdentifyTask(user.id.toString(), "") as (String) -> Unit)
        }
        JSONObject().apply {
            // account_type is written only for the roles "company" and "individual"; any other
            // role leaves it out.
            if (user.role == "company") {
                user.role?.let { put("account_type", it) }
            } else if (user.role == "individual") {
                user.role?.let { put("account_type", it) }
            }
            // With org.json, putting a null value removes the key, so a null role leaves user_role
            // absent.
            put("user_role", user.role)
            // A null source omits social_type entirely. Callers that pass nothing get the default
            // "email".
            source?.let {
                put("social_type",  it)
            }
        }.let {
            // A null id is sent as "0" here and to Crisp below.
            UXCam.setUserIdentity((user.id ?: 0).toString())
            user.role.let { role ->
                UXCam.setUserProperty(
                    "user_role",
                    if (role.isNullOrEmpty()) "N/A" else role)
            }
            user.name.let { name ->
                UXCam.setUserProperty(
                    "name",
                    if (name.isNullOrEmpty()) "N/A" else name)
            }
            user.email.let { email ->
                UXCam.setUserProperty(
                    "email",
                    if (email.isNullOrEmpty()) "N/A" else email)
            }
            // UXCam gets the phone with every dash removed, for example "44-7700" becomes
            // "447700"; a null or empty phone becomes "N/A".
            user.profile?.phone.let { phone ->
                UXCam.setUserProperty(
                    "phone",
                    if (phone.isNullOrEmpty()) "N/A" else user.profile?.phone?.replace("-", ""))
            }


            Crisp.setTokenID((user.id ?: 0).toString())
            Crisp.setUserEmail(if (user.email.isNullOrBlank()) "N/A" else user.email ?: "")
            Crisp.setUserNickname(if (user.name.isNullOrBlank()) "N/A" else user.name ?: "")
            // The N/A test looks only at the text after the first dash. substringAfter returns the
            // whole string when there is no dash, so "12345" passes and "44-" gives N/A. When it
            // passes, Crisp stores the full phone, dash included.
            Crisp.setUserPhone(if (user.profile?.phone?.substringAfter("-").isNullOrBlank()) "N/A" else user.profile?.phone ?: "")
            Crisp.setSessionString("user_role", if (user.role.isNullOrBlank()) "N/A" else user.role ?: "")

            // The phone sent here is the dial code AppUtils.getCountryDialCode returns for
            // phoneCountryCode, followed by the text after the first dash of the phone.
            Analytics.setUserProfile(
                user.email, (if (user.profile?.phone?.substringAfter("-").isNullOrBlank()) "N/A" else user.profile?.phoneCountryCode?.let { code -> AppUtils.getCountryDialCode(code) } + user.profile?.phone?.substringAfter("-")), user.firstName, user.lastName, user.name, user.timeZone, it)
        }
    }

    /**
     * Returns immediately with an empty LiveData. CustomerStaffCallback receives the same
     * ApiResult in both of its ApiResult slots and later sets the value.
     */
    fun updateUserEmail(
        auth: String,
        userId: Int,
        userCurrentEmail: String?,
        newEmail: String?,
        status: String? = null,
        verificationCode: String? = null
    ): LiveData<ApiResult<CustomerStaffResponse?>> {
        val liveData = MutableLiveData<ApiResult<CustomerStaffResponse?>>()
        val result = ApiResult<CustomerStaffResponse?>()

        api.usersUserEmailUpdatePut(
            auth,
            userId,
            userCurrentEmail,
            newEmail,
            status,
            verificationCode
        ).enqueue(CustomerStaffCallback(result, liveData, result))

        return liveData
    }

    /**
     * type goes both to the API and to SocialLoginCallback, where it becomes the social_type sent
     * to tracking after a successful login.
     */
    fun registerSocialLogin(
        linkedInProfileImage: String?,
        accessToken: String?,
        email: String?,
        type: String?,
        firstName: String?,
        lastName: String?,
        socialTokenId: String?,
        decimalValue: BigDecimal?,
        fbUserId: String?,
        isActivate: Boolean?,
        mobileNumber: String?,
        dialCode: String?,
        isLoggedIn: Boolean,
        currencyCode: String,
        platform: String?
    ): LiveData<ApiResult<UserResponse>> {
        val liveData = MutableLiveData<ApiResult<UserResponse>>()
        val result = ApiResult<UserResponse>()

        api.registrationsSocialLoginPut(
            1,
            accessToken,
            currencyCode,
            email,
            type,
            firstName,
            lastName,
            linkedInProfileImage,
            socialTokenId,
            null,
            null,
            null,
            isLoggedIn,
            decimalValue,
            fbUserId,
            isActivate,
            mobileNumber,
            dialCode,
            platform
        ).enqueue(SocialLoginCallback(result, liveData, result, this, type))

        return liveData
    }

    /**
     * A successful update re-syncs the tracking services with the user from the response.
     */
    fun updateAllUsersProfile(
        auth: String,
        updateProfileForAllUsers: UpdateProfileForAllUser
    ): LiveData<ApiResult<UserResponse>> {
        val liveData = MutableLiveData<ApiResult<UserResponse>>()
        val result = ApiResult<UserResponse>()

        api.usersUpdateProfileAllUsersPut(
            auth,
            updateProfileForAllUsers
        ).enqueue(ProfileUpdateCallback(result, liveData, result, this))

        return liveData
    }

    /** Connects the branch's Stripe account with the authorization code Stripe returned. */
    fun getStripeTokenPost(
        auth: String,
        stripeAuthCode: String?,
        branchId: Int?,
        paymentMethods: String?
    ): LiveData<ApiResult<UserResponse?>> {
        val liveData = MutableLiveData<ApiResult<UserResponse?>>()
        // The ApiResult is created inline, so only UserCallback holds it.
        api.getStripeTokenPost(auth, stripeAuthCode, branchId, paymentMethods)
            .enqueue(UserCallback(ApiResult(), liveData))
        return liveData
    }

    // ---- added for dashboard-staff ----
    /** The signed-in user's profile as the server holds it now (users/user_profile_get). */
    fun getUserProfile(auth: String): LiveData<ApiResult<UserResponse?>> {
        val liveData = MutableLiveData<ApiResult<UserResponse?>>()
        // Each call makes a new request and a new LiveData; earlier observers do not see later
        // profiles.
        api.usersUserProfileGetGet(auth).enqueue(UserResponseCallback(ApiResult(), liveData))
        return liveData
    }
}
