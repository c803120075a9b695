/*
 * Shows a looping loading animation while it starts several startup requests: a Firestore snapshot
 * listener, a version check, a setup-details fetch for some unverified users, and an
 * install-referrer lookup on the first run. One SplashRedirectTask is posted on a shared Handler
 * after 2000 ms. Paths that want to leave sooner remove that post, set pendingRedirect and post
 * the task again. onStop removes the queued task, and onRestart reposts it when pendingRedirect is
 * set. Branch deep-link results store nav_type, which is forwarded to HomeActivity when request
 * code 102 returns.
 */
package field.service.schedule.management.software.activities

import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import analytics.core.Analytics
import app.base.BaseActivity
import app.network.callback.SettingsRepository
import app.network.callback.UserResponseCallback
import app.network.result.ApiResult
import app.splash.InstallReferrerHandler
import app.splash.SetupDetailsObserver
import app.splash.SplashRedirectTask
import app.splash.SplashRemoteConfigListener
import app.splash.SplashSettingsObserver
import app.splash.SplashTokenListener
import app.splash.SplashUpdateClickListener
import app.splash.VersionCheckObserver
import app.ui.binding.LottieConstraintBinding
import app.util2.AppUtils
import app.util2.PreferenceUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.velrevo.model.SetupDetail
import com.velrevo.model.User
import com.velrevo.model.UserResponse
import app.extensions.getLanguageCode
import app.extensions.logEvent
import com.google.firebase.firestore.MetadataChanges
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.google.gson.Gson
import io.branch.referral.Branch
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import io.branch.referral.BranchError

/**
 * Implements both the Play Core install-state listener and the Branch init callback, so this
 * activity itself is passed to both libraries.
 */
class SplashActivity : BaseActivity(), InstallStateUpdatedListener, Branch.BranchReferralInitListener {

    lateinit var binding: LottieConstraintBinding
    lateinit var version: String
    /**
     * Stays 0 when AppUtils returns null; it is sent to the server as a BigDecimal build number.
     */
    @JvmField var versionCode: Long = 0
    lateinit var versionName: String
    lateinit var handler: Handler
    /**
     * Set to true just before each early post of redirectRunnable, so onRestart can repost the
     * task after onStop has removed it.
     */
    @JvmField var pendingRedirect = false
    @JvmField var isAwaitingResume = false
    /**
     * Stays -1 unless Branch returns a nav_type; it is passed unchanged to HomeActivity.
     */
    @JvmField var navType: Int = -1
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * The same instance is used for every post, which lets removeCallbacks cancel a queued post
     * before a new one is made.
     */
    @JvmField val redirectRunnable = SplashRedirectTask(this)

    override fun getSnackbarAnchorView(): View = binding.root

    /**
     * Logs every status, but only status 11 shows a snackbar whose Install action goes to
     * SplashUpdateClickListener.
     */
    override fun onStateUpdate(state: InstallState) {
        println("==>fieldCamp_log_tag " + state.installStatus())
        // 11: the update has been downloaded, offer to install it
        if (state.installStatus() == 11) {
            // LENGTH_INDEFINITE keeps the snackbar on screen until the user acts on it or it is
            // dismissed.
            val snackbar = Snackbar.make(binding.container, getString(R.string.msg_update_version_downloaded), Snackbar.LENGTH_INDEFINITE)
            snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.magento))
            snackbar.setAction(getString(R.string.btn_install), SplashUpdateClickListener(this))
            snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            snackbar.show()
        }
    }

    /**
     * Created on the first getUserViewModel call and reused for the settings, setup and version
     * requests.
     */
    private val settingsRepository by lazy { SettingsRepository() }
    private fun getUserViewModel(): SettingsRepository = settingsRepository

    /**
     * When online, it listens to the Rating/FreeTrialAndSubsEnable document with metadata changes
     * included, so SplashRemoteConfigListener can fire for cache snapshots as well as server
     * snapshots. The registration is not kept. When offline, each retry refetches the app's
     * Firebase data and calls this method again, which repeats until a network is available.
     */
    fun checkFreeTrialStatus() {
        val firestore = FirebaseFirestore.getInstance()
        if (AppUtils.isNetworkAvailable(this)) {
            firestore.collection("Rating")
                .document("FreeTrialAndSubsEnable")
                .addSnapshotListener(MetadataChanges.INCLUDE, SplashRemoteConfigListener(this))
        } else {
            // Runs on the Main dispatcher so the dialog is built on the UI thread; lifecycleScope
            // cancels the job if the activity is destroyed.
            lifecycleScope.launch(Dispatchers.Main) {
                AppUtils.showRetryDialog(this@SplashActivity, getString(R.string.default_internet_message)) {
                    MyBaseApp.instance.fetchFirebaseData()
                    checkFreeTrialStatus()
                }
            }
        }
    }

    /**
     * Without a saved auth token, it redirects at once. With a token, it sends the device and
     * version details, and handleLoginResponse decides the next step. It reads version,
     * versionCode and versionName, so it must not run before onCreate assigns them.
     */
    fun updateUserGeneralData() {
        // The empty default and the elvis make the token non-null, so a missing token takes the
        // same branch as an empty one.
        val token = prefs.getString("user_authentication_token", "") ?: ""
        if (token.isNotEmpty()) {
            val userRepository = MyBaseApp.instance.userRepository
            val fcmToken = prefs.getString("pref_fcm_token", "") ?: ""
            val language = prefs.getLanguageCode()
            val appVersion = version
            val appVersionCode = versionCode
            val appVersionName = versionName
            val deviceOs = android.os.Build.VERSION.RELEASE
            val usersGeneralDataPutLiveData = MutableLiveData<ApiResult<UserResponse?>>()
            val usersGeneralDataPutResponse = ApiResult<UserResponse?>()
            // For example, a versionCode of 57 becomes the BigDecimal 57.
            val appBuildNo = BigDecimal.valueOf(appVersionCode)
            userRepository.usersManagementApi.usersGeneralDataPut(token, fcmToken, language, appVersion, deviceOs, appBuildNo, appVersionName).enqueue(UserResponseCallback(usersGeneralDataPutResponse, usersGeneralDataPutLiveData))
            // Observing with this activity as owner means the result is delivered only while the
            // activity is started, and observation ends on destroy.
            usersGeneralDataPutLiveData.observe(this, Observer { handleLoginResponse(it) })
        } else {
            pendingRedirect = true
            // Removing before posting leaves at most one queued task, including the 2-second one,
            // so the redirect runs now and not twice.
            handler.removeCallbacks(redirectRunnable)
            handler.post(redirectRunnable)
        }
    }

    /**
     * There are three outcomes. Code 200 saves the user and may go on to fetch settings. Code 401
     * goes to AppUtils.handleApiError with no redirect. Any other result, including null data,
     * clears booleanLiveData and redirects.
     */
    private fun handleLoginResponse(result: ApiResult<UserResponse?>) {
        if (result.data != null && result.data?.responseCode == 200) {
            PreferenceUtils.save(prefs, "job_step_setting", result.data?.responseData?.user?.jobStepSetting)
            // The pin is stored as a string, or as null when the response has none.
            PreferenceUtils.save(prefs, "pin", result.data?.responseData?.user?.pin?.toString())
            PreferenceUtils.save(prefs, "login_user_response", Gson().toJson(result.data?.responseData?.user, User::class.java))
            MyBaseApp.instance.booleanLiveData.setValue(false)
            // Reads the user back from the JSON just saved; Gson returns null for an empty string.
            // A null isTestUser makes JSONObject.put drop the key.
            val user = Gson().fromJson(prefs.getString("login_user_response", ""), User::class.java)
            val userProperties = JSONObject()
            userProperties.put("is_test_user", user?.isTestUser)
            Analytics.setUserProfile(null, null, null, null, null, null, userProperties)
            // Matches any role containing "staff", for example "staff_admin". When online, no
            // redirect is posted here, and SplashSettingsObserver receives the settings result.
            if (user?.role?.contains("staff") == true) {
                if (AppUtils.isNetworkAvailable(this)) {
                    getUserViewModel().fetchCustomerSetting(prefs.getString("user_authentication_token", "") ?: "").observe(this, SplashSettingsObserver(this))
                    return
                }
                pendingRedirect = true
                handler.removeCallbacks(redirectRunnable)
                handler.post(redirectRunnable)
                return
            }
            pendingRedirect = true
            handler.removeCallbacks(redirectRunnable)
            handler.post(redirectRunnable)
            return
        }
        // This is reached only with non-null data, because a null data gives a null responseCode
        // here.
        if (result.data?.responseCode == 401) {
            AppUtils.handleApiError(this, result.data?.responseCode ?: 401, result.data?.responseMessage ?: getString(R.string.msg_error_api_call))
            return
        }
        MyBaseApp.instance.booleanLiveData.setValue(false)
        pendingRedirect = true
        handler.removeCallbacks(redirectRunnable)
        handler.post(redirectRunnable)
    }

    /**
     * A Branch error or a missing nav_type key leaves navType unchanged.
     */
    override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
        if (error == null) {
            if (referringParams != null && referringParams.has("nav_type")) {
                navType = referringParams.getInt("nav_type")
            }
        }
    }

    /**
     * Request 101 logs the update outcome and then sends the general data whether the update
     * succeeded or not. Request 102 opens HomeActivity and finishes. Other request codes are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            updateRequestCode2 -> {
                val userPropertyData = JSONObject()
                if (resultCode == RESULT_OK) {
                    userPropertyData.put("update_status", "success")
                    updateUserGeneralData()
                    println("==>fieldCamp_log_tag app Updated Successfully " + false)
                } else {
                    userPropertyData.put("update_status", "failed")
                    println("==>fieldCamp_log_tag app not Updated Successfully " + false)
                    updateUserGeneralData()
                }
                // Logs update_status as "success" or "failed" under the playstore_update_status
                // event.
                Analytics.instance.logEvent(playstoreUpdateStatusLabel, userPropertyData)
            }
            102 -> {
                val homeScreen = Intent(this, HomeActivity::class.java)
                homeScreen.putExtra("is_from", 1)
                homeScreen.putExtra("nav_type", navType)
                startActivity(homeScreen)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        // A launcher MAIN intent on an activity that is not the task root finishes right away, so
        // the existing task is shown instead of a second splash. The rest of onCreate is skipped
        // in that case.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intent.action != null && intent.action == Intent.ACTION_MAIN) {
            return finish()
        }
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // prefs and tutorialPref are inherited from BaseActivity and are assigned here before any
        // code below reads them.
        prefs = getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        tutorialPref = getSharedPreferences("TutorialPref", Context.MODE_PRIVATE)
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

        binding.animationView.setAnimation(R.raw.splash_loading)
        binding.animationView.repeatMode = ValueAnimator.RESTART
        // INFINITE together with RESTART keeps the animation looping from its start for as long as
        // the activity is shown.
        binding.animationView.repeatCount = ValueAnimator.INFINITE
        binding.animationView.playAnimation()

        handler = Handler()
        // Acts as the fallback redirect if none of the requests below posts it sooner.
        handler.postDelayed(redirectRunnable, 2000L)

        val loginUserResponse = Gson().fromJson(prefs.getString("login_user_response", ""), User::class.java)
        // The check uses == false, so a null isVerified skips the setup fetch.
        if (loginUserResponse != null && loginUserResponse.isVerified == false) {
            if (loginUserResponse.role == "company" || loginUserResponse.role == "individual") {
                val setupDetail = Gson().fromJson(prefs.getString("setup_account", ""), SetupDetail::class.java)
                // Fetches the setup only when online and when no setup is saved or either flag is
                // not true.
                if ((setupDetail == null || setupDetail.isDetailsAdded != true || setupDetail.isSetupCompleted != true) && AppUtils.isNetworkAvailable(this)) {
                    getUserViewModel().fetchJobSetup(prefs.getString("user_authentication_token", "") ?: "").observe(this, SetupDetailsObserver(this))
                }
            }
        }

        // is_first_call defaults to true, so the install referrer is queried on the first launch.
        // An exception from startConnection is printed and startup continues.
        if (tutorialPref.getBoolean("is_first_call", true)) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            try {
                referrerClient.startConnection(InstallReferrerHandler(referrerClient, this))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        checkFreeTrialStatus()
        // These three fields are assigned only here, after checkFreeTrialStatus, and
        // updateUserGeneralData depends on them.
        version = AppUtils.buildDeviceInfo(this)
        versionCode = AppUtils.getAppVersionCode(this) ?: 0
        versionName = AppUtils.getAppVersionName(this) ?: ""

        val loginResponse = Gson().fromJson(prefs.getString("login_user_response", ""), User::class.java)
        // loginResponse?.id is null when no user is saved; VersionCheckObserver handles the
        // response.
        getUserViewModel()
            .checkVersion(versionName, versionCode, 1, AppUtils.getAndroidId(this), version, AppUtils.getDeviceName(), loginResponse?.id, tutorialPref.getBoolean("is_first_call", true))
            .observe(this, VersionCheckObserver(this))
    }

    companion object {
        /**
         * Assigned with = rather than by, so this is a Lazy object, and callers read it through
         * .value.
         */
        val appInstalledLabel = lazy { "App Installed" }
        private val playstoreUpdateInfoLabel by lazy { "playstore_update_info" }
        private val playstoreUpdateStatusLabel by lazy { "playstore_update_status" }
        private val playstoreUpdateTypeLabel by lazy { "playstore_update_type" }
        private val playstoreUpdateFailedLabel by lazy { "playstore_update_failed" }
        /**
         * Matched by onActivityResult for the update flow, while 102 is written there as a
         * literal.
         */
        private const val updateRequestCode2 = 101
    }

    override fun onStart() {
        super.onStart()
        // Starts a Branch session with the current intent data on every start; the result arrives
        // in onInitFinished.
        Branch.sessionBuilder(this).withCallback(this@SplashActivity).withData(this@SplashActivity.intent?.data).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the new intent, and reInit uses it for Branch's
        // deep-link data.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(this@SplashActivity).reInit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isInitialized check avoids an exception when onCreate returned early before this
        // field was set.
        if (::appUpdateManager.isInitialized) {
            appUpdateManager.unregisterListener(this)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // The initial 2-second post is not restored here unless some path has already set
        // pendingRedirect.
        if (pendingRedirect) {
            handler.post(redirectRunnable)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the FCM token on every resume; only success goes to SplashTokenListener, and a
        // failure has no listener.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(SplashTokenListener(this))
    }

    override fun onStop() {
        super.onStop()
        handler.removeCallbacks(redirectRunnable)
    }
}
