/*
 * Backs the login screen: it restores saved login fields from preferences into LiveData and offers
 * calls for notifications, social registration, job setup and customer settings. Each call reads
 * the stored token or other preferences when invoked and returns the repository's LiveData of API
 * results.
 */
package i.a.a.a.a.u.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.extensions.Analytics
import app.extensions.Analytics as AppExtensions
import app.network.callback.SettingsRepository
import app.network.result.ApiResult
import app.util2.AppUtils
import com.velrevo.model.CustomerSettingResponse
import com.velrevo.model.MainNotificationResponse
import com.velrevo.model.SetupDetailsResponse
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.models.SocialBean
import java.math.BigDecimal
import java.util.Locale

/**
 * ViewModel for the login module
 */
class LoginViewModel(private val app: Application) : BaseViewModel(app) {


    // Lazy LiveData Delegates
    private val emailLazy = lazy { MutableLiveData<String>() }
    private val passwordLazy = lazy { MutableLiveData<String>() }
    private val counterLazy = lazy { MutableLiveData<Int>() }
    private val toggleLazy = lazy { MutableLiveData<Boolean>() }
    private val signUpLazy = lazy { MutableLiveData<Boolean>() }
    // True when the base URL points at the second API host
    @JvmField val useApiTwo = field.service.schedule.management.software.BuildConfig.BASE_URL.contains("apitwo.example")
    private val rememberLazy = lazy { MutableLiveData<Boolean>() }


    // Accessors for LiveData
    val email: MutableLiveData<String> by emailLazy
    val password: MutableLiveData<String> by passwordLazy
    val counter: MutableLiveData<Int> by counterLazy
    val toggle: MutableLiveData<Boolean> by toggleLazy
    val signUp: MutableLiveData<Boolean> by signUpLazy
    val remember: MutableLiveData<Boolean> by rememberLazy

    /**
     * Saved email and password come from otherPrefs and sign-up state from preferences; remember
     * is true only when a saved password is non-empty, so an empty string gives false.
     */
    init {
        toggle.value = true
        email.value = otherPrefs.getString("remember_login_email", "")
        password.value = otherPrefs.getString("remember_login_password", "")
        remember.value = otherPrefs.getString("remember_login_password", "")?.isNotEmpty()
        signUp.value = preferences.getBoolean("is_sign_up", false)
    }

    /**
     * Sends the stored auth token, or an empty string if absent, with the last notification
     * timestamp, 0 if never stored.
     */
    fun getNotifications(): LiveData<ApiResult<MainNotificationResponse?>> {
        val repository = MyBaseApp.instance.notificationRepository
        return repository.getNotifications(
            preferences.getString("user_authentication_token", "")
                ?: "",
            preferences.getLong("notification_timestamp", 0L)
        )
    }

    /**
     * Gathers language, guest state, subscription flag, push token and country before registering
     * the social account; first and last names fall back to parts of displayName.
     */
    fun registerUser(mBean: SocialBean, deviceInfo: String, timeOffset: Long, versionName: String, source: String?): LiveData<ApiResult<UserResponse>> {
        val lans = arrayListOf<String>()
        AppExtensions.addSupportedLanguages(lans)
        // The lowercased device language is used only if addSupportedLanguages put it in lans;
        // anything else becomes "en".
        val language = if (lans.contains(Locale.getDefault().language.lowercase(Locale.getDefault()))) {
            Locale.getDefault().language.lowercase(Locale.getDefault())
        } else {
            "en"
        }
        val repository = MyBaseApp.instance.userRepository
        // Null when no user is loaded, otherwise the guest check's result.
        val canSendIntercom = loadUser()?.let { AppExtensions.isGuestUser(it) }
        // True only when neither the free-trial nor the no-trial subscription flag is set.
        val hasSubs = preferences.getBoolean("subs_with_free_trial", false)
            .not() && preferences.getBoolean("sub_without_free_trial", false).not()
        // displayName "Ann Lee Ray" splits at the first space into "Ann" and "Lee Ray"; a single
        // word leaves the last name empty. A missing country code is sent as "USD".
        return repository.registerSocialLogin(
            mBean.email,
            language,
            mBean.id,
            mBean.type,
            mBean.firstName ?: mBean.displayName?.substringBefore(" "),
            mBean.lastName ?: mBean.displayName?.substringAfter(" ", ""),
            deviceInfo,
            BigDecimal.valueOf(timeOffset),
            versionName,
            canSendIntercom,
            preferences.getString("pref_fcm_token", ""),
            source,
            hasSubs,
            AppUtils.getCountryIsoCode(app.applicationContext) ?: "USD",
            mBean.authToken
        )
    }

    /**
     * Each settings call builds a new SettingsRepository and sends the stored auth token, empty if
     * missing.
     */
    fun fetchSetupDetails(): LiveData<ApiResult<SetupDetailsResponse>> {
        return SettingsRepository()
            .fetchJobSetup(
                preferences.getString(
                    "user_authentication_token",
                    ""
                ) ?: ""
            )
    }

    fun fetchCustomerSetting(): LiveData<ApiResult<CustomerSettingResponse>> =
        SettingsRepository().fetchCustomerSetting(preferences.getString("user_authentication_token", "") ?: "")
}
