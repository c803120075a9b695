/*
 * Serves as the shared base screen for the app's activities, bundling toolbar setup, locale
 * wrapping, connectivity banners, location-to-address lookup, Play in-app update and review
 * prompts, analytics logging, image picking and two bottom sheets. onCreate must run before most
 * helpers, because it creates the preference handles, permission helper, update manager and
 * location client they use. Location flows through requestCurrentAddress, which installs a
 * callback, and startLocationUpdates and stopLocationUpdates share that callback and client.
 * Activity results go through one stored callback slot, and version checks, update results and
 * install-state events feed the Play update flow.
 */
package app.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.extensions.Analytics
import app.network.callback.SettingsRepository
import app.form.FormViewModel
import app.ui.adapters.CompanyBranchesAdapter
import app.ui.binding.ListBinding
import app.ui.binding.EmailInputBinding
import app.ui.binding.NetworkConnectionBinding
import app.util2.AppPref
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.HideViewOnAnimationEnd
import app.util2.LoadingDialogManager
import app.util2.LocaleHelper
import app.util2.PermissionHelper
import app.util2.openFilePicker
import app.util2.pickImageWithCrop
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.velrevo.model.User
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.R
import field.service.schedule.management.software.activities.RateUsActivity
import field.service.schedule.management.software.activities.SplashActivity
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.signup.ui.RegistrationActivity
import java.io.File
import java.util.Locale
import org.json.JSONObject

abstract class BaseActivity : AppCompatActivity(), InstallStateUpdatedListener, JobClickListener {

    val firstRequestCode: Int = 200
    val secondRequestCode: Int = 201

    val defaultFlag = 1
    /**
     * Handle on the "AppPref" file. It is set in onCreate, and checkVersion reads
     * "login_user_response" from it to rebuild the logged-in user.
     */
    lateinit var prefs: SharedPreferences
    /**
     * Handle on the "TutorialPref" file. checkVersion reads "is_first_call" from it, defaulting to
     * true when the key is absent.
     */
    lateinit var tutorialPref: SharedPreferences


    lateinit var inAppUpdateManager: AppUpdateManager
    lateinit var runTimePermission: PermissionHelper
    lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Single result slot shared by every launchForResult call. A second launch before the first
     * result returns overwrites it, so only the newer callback sees a result.
     */
    private var activityResultCallback: (ActivityResult) -> Unit = {}
    lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Set only by requestCurrentAddress. startLocationUpdates reads it directly, so calling that
     * method first throws the lateinit access error.
     */
    lateinit var locationCallback: LocationCallback

    abstract fun getSnackbarAnchorView(): View

    /**
     * Binds a shared toolbar layout found inside view. Every lookup uses safe calls, so layouts
     * that lack ivBack, ivEdit or textTitle are tolerated. For example, editIconResource = 0
     * leaves ivEdit hidden with its old image, while a real drawable makes it visible and sets
     * that image.
     */
    fun setupToolbar(
        view: View,
        title: String,
        backIconVisible: Int = View.VISIBLE,
        editIconResource: Int = 0,
        editIconAction: (() -> Unit)? = null,
        viewId: Int = 0
    ) {
        val ivBack = view.findViewById<ImageView>(R.id.ivBack)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val ivEdit = view.findViewById<ImageView>(R.id.ivEdit)
        val textTitle = view.findViewById<TextView>(R.id.textTitle)
        // The toolbar becomes the support action bar before any titles or icons are set on it.
        setSupportActionBar(toolbar)
        textTitle?.text = title
        ivBack?.visibility = backIconVisible
        ivBack?.setOnClickListener(BackClickListener(this))
        ivEdit?.apply {
            // icn_question is treated like "no icon". It is still assigned as the image below but
            // stays GONE, and the click listener is attached in either case.
            visibility =
                if (editIconResource == 0 || editIconResource == R.drawable.icn_question) {
                    View.GONE
                } else
                    View.VISIBLE
            if (editIconResource != 0) {
                setImageResource(editIconResource)
            }
            // ToolbarIconClickListener receives the optional action, the caller's viewId and this
            // activity.
            setOnClickListener(ToolbarIconClickListener(editIconAction, viewId, this@BaseActivity))
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API levels below M the status bar is forced to black; newer levels keep the theme's
        // color.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            window.statusBarColor = Color.BLACK
        }

        // These handles are created here and are needed later by onStateUpdate, checkVersion,
        // pickImage and the location methods. Calling those helpers before onCreate would hit
        // uninitialized lateinit fields.
        inAppUpdateManager = AppUpdateManagerFactory.create(this)
        prefs = getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        val other = getSharedPreferences("OtherPref", Context.MODE_PRIVATE)
        runTimePermission = PermissionHelper(this)

        tutorialPref = getSharedPreferences("TutorialPref", Context.MODE_PRIVATE)
        tutorialPref.getBoolean("app_kill_feedback", false)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
    }

    /**
     * Returns a fresh LiveData for each call and fills it asynchronously with the first geocoded
     * address of the device's location. Updates keep running until stopLocationUpdates, which
     * onDestroy also calls. Each fix reverse-geocodes again and posts a new value, so observers
     * can receive several addresses.
     */
    fun requestCurrentAddress(): LiveData<Address?> {
        val data: MutableLiveData<Address?> = MutableLiveData()
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(this)
        // The location-settings check runs, but both of its listeners are empty, so its outcome
        // does not affect whether updates start.
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener { }

        task.addOnFailureListener { }

        // Replaces any earlier callback. The earlier callback's updates are removed first.
        stopLocationUpdates()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult == null) {
                    return
                }
                // Uses the first location in the batch and falls back to lastLocation when the
                // batch is empty. If neither exists, nothing is posted.
                var location = locationResult.locations.firstOrNull()
                if (location == null)
                    location = locationResult.lastLocation

                location?.let {
                    // Geocoder lookups block, so each fix gets its own thread instead of running
                    // on the main looper that delivers the callback.
                    Thread {
                        try {
                            // Locale.US fixes the language of the address fields, and maxResults 1
                            // asks for at most one candidate. A failed lookup is only printed, and
                            // the LiveData keeps its previous value.
                            val gcd = Geocoder(this@BaseActivity, Locale.US)
                            val addresses = gcd.getFromLocation(it.latitude, it.longitude, 1)

                            // Geocoding runs on a background thread, so the value is posted.
                            data.postValue(addresses?.firstOrNull())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }.start()
                }
            }
        }
        startLocationUpdates()
        return data
    }

    /**
     * Creates a new Facebook App Events logger for each call and logs the event name with no
     * parameters.
     */
    fun logAppEvent(eventName: String) {
        AppEventsLogger.newLogger(this).run {
            logEvent(eventName, null)
        }
    }

    /**
     * Starts updates for the current locationCallback on the main looper. If neither fine nor
     * coarse location permission is granted, it returns silently without asking, so callers must
     * obtain permission first.
     */
    fun startLocationUpdates() {
        val locationRequest = LocationRequest.create()
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 5000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        fusedLocationClient.requestLocationUpdates(
            locationRequest, locationCallback,
            Looper.getMainLooper()
        )
    }

    override fun onBackPressed() {
        // The keyboard is hidden before super runs, while the activity and its focused view still
        // exist.
        AppUtils.hideKeyboard(this)
        super.onBackPressed()
    }

    override fun onStart() {
        // The app-wide instance records this activity as current before the framework's start work
        // runs. Because this happens in onStart, returning to an activity re-registers it.
        MyBaseApp.instance.currentActivity = this
        super.onStart()
    }

    /**
     * Shows or hides a connectivity banner inside binding whenever the app's connection LiveData
     * changes. Observation is tied to this activity's lifecycle. callback fires on every
     * transition to connected, right away and not after the banner's delay; with a null binding
     * only callback runs.
     */
    fun observeNetworkStatus(callback: (() -> Unit) = {}, binding: NetworkConnectionBinding? = null) {
        MyBaseApp.instance.connectionLiveData.observe(
            this,
            Observer { networkAvailable ->
                runOnUiThread {
                    // Skips UI work when the activity is already finishing, since the observer can
                    // still fire during teardown.
                    if (!isFinishing) {
                        if (networkAvailable.isConnected) {
                            binding?.messageText?.text = getString(R.string.msg_connection)
                            binding?.messageText?.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorGreen
                                )
                            )
                            // Leaves the green "connected" text visible for 1000 ms, then slides
                            // it down by its own height over 500 ms. HideViewOnAnimationEnd
                            // receives the view when the animation ends.
                            Handler().postDelayed({
                                binding?.messageText?.let {
                                    val animate = TranslateAnimation(
                                        0f,
                                        0f,
                                        0f,
                                        it.height.toFloat()
                                    )
                                    animate.duration = 500
                                    animate.fillAfter = true
                                    animate.setAnimationListener(HideViewOnAnimationEnd(it))
                                    it.startAnimation(animate)
                                }
                            }, 1000)

                            callback()
                        } else {
                            // Disconnected: the banner is made visible first, then slides up from
                            // its height to its resting place over 500 ms. For example, a 48 px
                            // banner moves from y = 48 to y = 0.
                            binding?.messageText?.let {
                                it.visibility = View.VISIBLE
                                val animate = TranslateAnimation(
                                    0f,
                                    0f,
                                    it.height.toFloat(),
                                    0f
                                )
                                animate.duration = 500
                                animate.fillAfter = true
                                it.startAnimation(animate)
                            }
                            binding?.messageText?.text = getString(R.string.msg_no_connection)
                            binding?.messageText?.setBackgroundColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.colorNoInternet
                                )
                            )
                        }
                    }
                }
            })
    }

    /**
     * Picks the message by exception type: an exception that Analytics.isNetworkException
     * recognises gets the internet message, and anything else, including null, gets the generic
     * API error message.
     */
    fun handleApiError(exception: Exception?) {
        if (Analytics.isNetworkException(exception)) {
            AppUtils.showOkDialog2(
                this,
                message = getString(R.string.default_internet_message)
            )
        } else {
            AppUtils.showOkDialog2(this, message = getString(R.string.msg_error_api_call))
        }
    }

    /**
     * Stores callback in the single slot and then starts the intent. The result is routed back
     * through activityResultLauncher.
     */
    fun launchForResult(intent: Intent, callback: (ActivityResult) -> Unit) {
        activityResultCallback = callback
        activityResultLauncher.launch(intent)
    }

    /**
     * Registered in a property initializer, so it runs during construction, before the activity
     * reaches STARTED, which registerForActivityResult requires.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            activityResultCallback(result)
        }

    /**
     * Asks a guest user to sign up. On a yes answer it opens RegistrationActivity, and callback
     * receives that screen's result.
     */
    fun requireGuestLogin(callback: (ActivityResult) -> Unit) {
        AppUtils.showYesNoDialog(
            this,
            message = getString(R.string.msg_guest_user),
            function = {
                launchForResult(Intent(this, RegistrationActivity::class.java), callback)
            }
        )
    }

    fun stopLocationUpdates() {
        // Both isInitialized checks let this run safely from onDestroy or requestCurrentAddress
        // even when no updates were ever requested.
        if (::fusedLocationClient.isInitialized && ::locationCallback.isInitialized)
            fusedLocationClient.removeLocationUpdates(locationCallback)

    }

    /**
     * Created on first use, which is the first checkVersion call that passes the network check.
     */
    private val viewModel: SettingsRepository by lazy {
        SettingsRepository()
    }

    /**
     * Runs a version check with the server on every screen except SplashActivity, and only while
     * AppUtils reports a network. Missing version data falls back to an empty name and code 0.
     * VersionCheckObserver gets the same values and handles the response.
     */
    override fun checkVersion() {
        if (!(this is SplashActivity)) {
            val deviceInfo = AppUtils.buildDeviceInfo(this)
            val versionCode = AppUtils.getAppVersionCode(this)
            val versionName = AppUtils.getAppVersionName(this)

            // Rebuilds the stored login user. An empty stored string gives a null user, so
            // user?.id is sent as null.
            val user: User? = Gson().fromJson(
                prefs.getString(
                    "login_user_response", ""
                ),
                User::class.java
            )

            if (AppUtils.isNetworkAvailable(this)) {
                // Sends the version name and code, the constant 1, the Android ID, device info and
                // model, the user id and the first-call flag from tutorialPref.
                viewModel.checkVersion(
                    versionName ?: "",
                    versionCode ?: 0L,
                    1,
                    AppUtils.getAndroidId(this),
                    deviceInfo,
                    AppUtils.getDeviceModel(),
                    user?.id,
                    tutorialPref.getBoolean("is_first_call", true)
                )

                    .observe(this, VersionCheckObserver(this, versionCode ?: 0L, versionName ?: ""))

            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only the in-app update request code, 101. The Play update flow's result is
        // logged as success for RESULT_OK and as failed otherwise, under playstoreUpdateStatusKey.
        if (requestCode == updateRequestCode) {
            val snapMap = JSONObject()
            if (resultCode == Activity.RESULT_OK) {
                snapMap.put("update_status", "success")
                println("==>acmeApp_log_tag app Updated Successfully ${requestCode == Activity.RESULT_OK}")
            } else {
                snapMap.put("update_status", "failed")
                println("==>acmeApp_log_tag app not Updated Successfully ${requestCode == Activity.RESULT_OK}")

            }
            Analytics.logEvent(analytics.core.Analytics.instance, playstoreUpdateStatusKey, snapMap)
        }
    }

    /**
     * Wraps the base context in the chosen locale before anything inflates. A stored
     * "current_language_code" wins. Otherwise the device language is used if Analytics lists it as
     * supported, and "en" if not. For example, a device set to "fr" that is not in the list and
     * has no stored code runs in "en".
     */
    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to super unchanged, without locale handling.
        newBase?.let {
            val prefs = newBase.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
            val languages = arrayListOf<String>()
            Analytics.addSupportedLanguages(languages)
            val deviceLanguage =
                if (languages.contains(Locale.getDefault().language.lowercase(Locale.getDefault())))
                    Locale.getDefault().language else "en"
            val userLang = prefs.getString("current_language_code", deviceLanguage)
            val context = LocaleHelper.wrapContext(newBase, userLang ?: "en")
            super.attachBaseContext(context)
        } ?: super.attachBaseContext(newBase)
    }

    /**
     * Called with Play install-state changes for a flexible update. Only DOWNLOADED reacts, by
     * showing an indefinite snackbar on the subclass's anchor view. Its install action calls
     * completeUpdate, and every other status is ignored.
     */
    override fun onStateUpdate(state: InstallState) {
        println("==>acmeApp_log_tag ${state.installStatus()}")
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // After the update is downloaded, show a notification
                // and request user confirmation to restart the app.
                val snackbar = Snackbar.make(
                    getSnackbarAnchorView(),
                    getString(R.string.msg_update_version_downloaded),
                    Snackbar.LENGTH_INDEFINITE
                )
                snackbar.view.setBackgroundColor(ContextCompat.getColor(this, R.color.magento))
                snackbar.setAction(getString(R.string.btn_install)) { inAppUpdateManager.completeUpdate() }
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                snackbar.show()
            }

            else -> {}
        }
    }

    /**
     * Stops location updates so the callback no longer delivers fixes to a destroyed activity, and
     * dismisses any progress dialog shown through LoadingDialogManager.
     */
    override  fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
        LoadingDialogManager.dismissProgress()
    }

    /**
     * Logs a Firebase event named by the raw screenName, with user, version, timestamp and
     * transaction fields. It does this only when BUILD_TYPE equals "release", ignoring case; other
     * builds log nothing. The event name keeps its spaces, while item_name has them replaced.
     */
    fun logTransactionEvent(
        screenName: String,
        value: String?,
        transactionType: String?,
        transactionFor: String
    ) {
        // The Firebase instance is fetched lazily on first use, so either logging method can run
        // first.
        if (!::mFirebaseAnalytics.isInitialized) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        }
        val buildType = BuildConfig.BUILD_TYPE
        val isReleaseBuild = buildType.equals("release", true) &&
                "https://api.scheduler.example/api/v1/".contains("api.scheduler.example")

        if (isReleaseBuild) {
            val preferences = getSharedPreferences("AppPref", MODE_PRIVATE)
            val userJson = preferences.getString("login_user_response", "")
            val user = if (!userJson.isNullOrEmpty()) {
                Gson().fromJson(userJson, User::class.java)
            } else {
                null
            }

            val bundle = Bundle().apply {
                putString("item_category", "screen")
                // Spaces become underscores, for example "Job Detail" becomes "Job_Detail".
                putString("item_name", screenName.replace(" ".toRegex(), "_"))
                putString("value", value)
                putString("currency", user?.currency)
                putString("user_id", user?.id?.toString())
                putString("user_role", user?.role)
                putString("app_version", AppUtils.getAppVersionName(this@BaseActivity))
                putString("timestamp", AppUtils.getUtcTimestamp())
                putString("transaction_type", transactionType)
                putString("transaction_for", transactionFor)
                putString("device_type", "android")
            }

            mFirebaseAnalytics.logEvent(screenName, bundle)
        }
    }

    /**
     * Same release-only rule and user lookup as logTransactionEvent. Here both the event name and
     * item_name use the underscored screen name, and the device language is added instead of
     * transaction fields.
     */
    fun logScreenEvent(screenName: String) {
        if (!::mFirebaseAnalytics.isInitialized) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        }
        val buildType = BuildConfig.BUILD_TYPE
        val isReleaseBuild = buildType.equals("release", true) &&
                "https://api.scheduler.example/api/v1/".contains("api.scheduler.example")

        if (isReleaseBuild) {
            val preferences = getSharedPreferences("AppPref", MODE_PRIVATE)
            val userJson = preferences.getString("login_user_response", "")
            val user = if (!userJson.isNullOrEmpty()) {
                Gson().fromJson(userJson, User::class.java)
            } else {
                null
            }

            val bundle = Bundle().apply {
                putString("item_category", "screen")
                putString("item_name", screenName.replace(" ".toRegex(), "_"))
                putString("app_version", AppUtils.getAppVersionName(this@BaseActivity))
                putString("timestamp", AppUtils.getUtcTimestamp())
                putString("user_device_local", Locale.getDefault().language)
                putString("user_id", user?.id?.toString())
                putString("user_role", user?.role)
                putString("device_type", "android")
            }

            mFirebaseAnalytics.logEvent(screenName.replace(" ".toRegex(), "_"), bundle)
        }
    }

    /**
     * When the user's role permits, opens a sheet that asks for a customer's email (listener 0) or
     * phone (any other value), saves it to the server and then starts an email or dial. Otherwise
     * it skips the sheet and hands straight off to AppUtils with no recipient.
     */
    fun checkAndShowAddCustomerSheet(auth: String, listener: Int, id: Int) {
        val preferences = getSharedPreferences("AppPref", MODE_PRIVATE)
        val userJson = preferences.getString("login_user_response", "")
        val user = if (!userJson.isNullOrEmpty()) {
            Gson().fromJson(userJson, User::class.java)
        } else {
            null
        }

        // The sheet is shown when the role is not "staff" and either the role is not "staff_admin"
        // or customersAuthorities contains 3. For example, "staff_admin" with authorities [1, 3]
        // sees the sheet, while "staff_admin" with [1] and any "staff" user take the else branch.
        // A null user also sees the sheet, because a null role never equals these strings.
        if (!user?.role.equals(
                "staff",
                true
            ) && (
                    !user?.role.equals(
                        "staff_admin",
                        true
                    ) || user?.profile?.authorities?.customersAuthorities?.contains(
                        3
                    ) == true
                    )
        ) {
            val binding: EmailInputBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.bottomsheet_update_customer_email,
                null,
                false
            )
            val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)

            val title =
                if (listener == 0) R.string.lbl_add_customer_email else R.string.lbl_add_customer_mobile
            val hint =
                if (listener == 0) R.string.hint_customer_email else R.string.hint_phone

            binding.hintText.text = getString(title)
            binding.inputLayout.hint = getString(hint)
            // Only listener 0 gets an email keyboard. Every other value gets a phone keyboard, but
            // only listener 1 gets the 15-character limit below.
            binding.emailInput.inputType =
                if (listener == 0) InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS else InputType.TYPE_CLASS_PHONE
            if (listener == 1) {
                binding.emailInput.filters = arrayOf(InputFilter.LengthFilter(15))
            }

            binding.setAuthState(object : FormViewModel {
                // Checks run in order and stop at the first failure, leaving the sheet open with
                // the error shown. An empty field fails for any mode. Listener 0 also needs
                // AppUtils.isValidEmail, and listener 1 needs at least 4 characters after
                // trimming, so "123" is rejected while "1234" passes.
                override fun onSubmit() {
                    if (TextUtils.isEmpty(binding.emailInput.text)) {
                        binding.inputLayout.error = getString(
                            if (listener == 0) R.string.msg_blank_email else R.string.msg_phone_blank
                        )
                        return
                    } else if (listener == 0 && !AppUtils.isValidEmail(binding.emailInput.text.toString())
                    ) {
                        binding.inputLayout.error = getString(R.string.msg_valid_email)
                        return
                    } else if (listener == 1 && binding.emailInput.text.toString()
                            .trim().length < 4
                    ) {
                        binding.inputLayout.error = getString(R.string.msg_valid_phone)
                        return
                    } else {
                        binding.inputLayout.error = null
                    }
                    // The sheet closes only after validation passes, before the network check, so
                    // an offline user must reopen it.
                    bottomSheetDialog.dismiss()

                    // A null connection value counts as offline.
                    if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                        LoadingDialogManager.showProgress(this@BaseActivity)
                        val email: String?
                        val mobile: String?
                        if (listener == 0) {
                            email = binding.emailInput.text.toString().trim()
                            mobile = null
                        } else {
                            mobile = binding.emailInput.text.toString().trim()
                            email = null
                        }

                        // Sends exactly one of email or mobile, with the other left null, plus the
                        // customer id and the literal "customer".
                        MyBaseApp.instance.userRepository.updateUserEmail(
                            auth,
                            id,
                            email,
                            "customer",
                            mobile
                        )
                            .observe(this@BaseActivity, Observer { resp ->
                                LoadingDialogManager.dismissProgress()

                                val response = resp.data
                                if (response != null) {
                                    // A response code of 200 starts email or dialing with the
                                    // value the server returned, not the typed text. Other codes
                                    // go to AppUtils.handleApiError, using -1 and the generic
                                    // message when those are missing. A response with no data is
                                    // passed to this class's handleApiError with resp.error.
                                    if (response.responseCode == 200) {
                                        if (listener == 0) {
                                            AppUtils.sendEmail(
                                                context = this@BaseActivity,
                                                recipientEmails = response.responseData?.customerResponse?.email
                                            )
                                        } else {
                                            AppUtils.dialPhone(
                                                context = this@BaseActivity,
                                                phoneNumber = response.responseData?.customerResponse?.phoneNumber
                                            )
                                        }
                                    } else {
                                        AppUtils.handleApiError(
                                            this@BaseActivity,
                                            response.responseCode ?: -1,
                                            response.responseMessage
                                                ?: getString(R.string.msg_error_api_call)
                                        )
                                    }
                                } else {
                                    handleApiError(resp.error)
                                }
                            })

                    } else {
                        AppUtils.showOkDialog2(
                            this@BaseActivity,
                            message = getString(R.string.default_internet_message)
                        )
                    }
                }

                override fun onCancel() {
                    bottomSheetDialog.dismiss()
                }

            })
            bottomSheetDialog.setContentView(binding.root)
            bottomSheetDialog.show()

            // The listener removes itself first, so it runs once. By then setContentView and show
            // have attached the root to the sheet's parent, whose BottomSheetBehavior gets the
            // container's measured height as peek height. This lets the whole form appear without
            // dragging.
            binding.container.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val bottomSheet = binding.root.parent as View
                    val behavior: BottomSheetBehavior<View> =
                        BottomSheetBehavior.from(bottomSheet)
                    behavior.peekHeight = binding.container.measuredHeight
                    binding.root.requestLayout()
                }
            })
        } else {
            if (listener == 0) {
                AppUtils.sendEmail(
                    context = this,
                    recipientEmails = ""
                )
            } else {
                AppUtils.dialPhone(
                    context = this,
                    phoneNumber = null
                )
            }
        }
    }

    /**
     * An id of 0 asks for camera permission and then uses the cropping picker. Any other id opens
     * the file picker with id as its request code, and isCropIncluded is passed there as
     * allowMultiple. callback runs only for a file that exists; a missing file shows a toast, and
     * a null error shows nothing.
     */
    fun pickImage(id: Int, isCropIncluded: Boolean = false, callback: (file: File) -> Unit) {

        if (id == 0) {
            runTimePermission.requestPermissions(arrayOf(Manifest.permission.CAMERA),
                object : PermissionHelper.PermissionCallback() {
                    override fun onPermissionGranted() {
                        pickImageWithCrop(
                            id,
                            isCropIncluded,
                            onImagePicked = { _, file ->
                                if (file.exists()) {
                                    callback(file)
                                } else {
                                    AppUtils.showToast(this@BaseActivity, "Not able to get file")
                                }
                            },
                            onImagePickError = { _, error ->
                                error?.let {
                                    AppUtils.showToast(this@BaseActivity, error)
                                }
                            })
                    }
                })
        } else {
            openFilePicker(
                onImagePicked = { _, file ->
                    if (file.exists()) {
                        callback(file)
                    } else {
                        AppUtils.showToast(this, "Not able to get file")
                    }
                },
                onImagePickError = { _, error ->
                    error?.let {
                        AppUtils.showToast(this, error)
                    }
                },
                requestCode = id,
                allowMultiple = isCropIncluded)
        }
    }

    fun showRateDialog(
        isRateUsActivity: Boolean,
        isRateUsScreen: Boolean
    ) {
        // The rate prompt runs only while maxRetryCount is 0 or 1. A value of 0 also
        // turns on the dialog inside RateUsActivity.
        if(AppUrls.maxRetryCount<2){
            val prefs = getSharedPreferences("AppPref", Context.MODE_PRIVATE)
            val currentTime = System.currentTimeMillis()
            // A stored timestamp of 0 means the prompt has never been shown, so it never blocks.
            // Otherwise the prompt is skipped while fewer than cacheHours hours have passed,
            // since 3,600,000 ms is one hour. With cacheHours = 24, the window is 86,400,000
            // ms.
            if(prefs.getLong("rate_last_dialog_open_timestemp", 0) >0 && (currentTime - prefs.getLong(
                    "rate_last_dialog_open_timestemp", 0)) < AppUrls.cacheHours *3_600_000
            ){
                return
            }
            // isRateUsScreen false does nothing. Otherwise isRateUsActivity chooses between
            // RateUsActivity and the Play in-app review. The timestamp checked above is written
            // only by the Play review path in this class.
            if (isRateUsScreen) {
                if(isRateUsActivity) {
                    val isEnabled = AppUrls.maxRetryCount==0
                    launchRateUsActivity(isEnabled)
                }else{
                    launchPlayStoreRating(
                        prefs
                    )
                }
            }
        }

    }

    /**
     * Starts RateUsActivity with the flag under the "data" extra.
     */
    private fun launchRateUsActivity(isDialogEnable:Boolean) {
        val intent = Intent(this, RateUsActivity::class.java)
        intent.putExtra("data",isDialogEnable)
        startActivity(intent)
    }

    /**
     * Requests review info and, if that succeeds, launches the Play review flow. When the flow
     * completes, whatever its outcome, the engagement count goes up by one, for example from 2 to
     * 3, and the current time is stored. edit(true) commits synchronously. A failed request stores
     * nothing, so the next call can prompt again.
     */
    private fun launchPlayStoreRating(sharedPref: SharedPreferences) {
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { ratingTask ->
            if (!ratingTask.isSuccessful) return@addOnCompleteListener
            val reviewInfo: ReviewInfo =
                ratingTask.result
            val flow: Task<Void> = manager.launchReviewFlow(this, reviewInfo)
            flow.addOnCompleteListener {
                val totalCount = sharedPref.getInt(AppPref.RATE_US_ENGAGEMENT_COUNT, 0)
                sharedPref.edit(true) {
                    putInt(AppPref.RATE_US_ENGAGEMENT_COUNT, (totalCount + 1))
                    putLong("rate_last_dialog_open_timestemp", System.currentTimeMillis())
                }
            }
        }
        request.addOnFailureListener { }
    }

    /**
     * Lists branchList in a bottom sheet. Tapping a row dismisses the sheet and passes the item at
     * that position in the adapter's current list to callback.
     */
    fun showBranchSelectionSheet(branchList: List<CompanyBranchesBean>, callback:(CompanyBranchesBean)-> Unit) {
        val binding: ListBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottomsheet_multiple_branches,
            null,
            false
        )
        val bottomSheetDialog = BottomSheetDialog(this, R.style.AppBottomSheetDialogTheme)
        binding.root.let { view ->
            bottomSheetDialog.setContentView(view)
        }

        binding.itemList.run {
            layoutManager = LinearLayoutManager(this@BaseActivity)
            // The adapter lambda receives the tapped position, which indexes currentList. That is
            // why the list is submitted to this same adapter below.
            adapter = CompanyBranchesAdapter {
                bottomSheetDialog.dismiss()
                (binding.itemList.adapter as CompanyBranchesAdapter).run {
                    callback(currentList[it])
                }
            }
        }

        (binding.itemList.adapter as? CompanyBranchesAdapter)?.submitList(branchList)
        bottomSheetDialog.show()
    }



    /**
     * Keys for analytics and the update flow. The private constants are exposed through lazy
     * read-only properties. updateRequestCode is the request code onActivityResult matches for
     * Play update results.
     */
    companion object {
        private const val PLAYSTORE_UPDATE_INFO_KEY = "playstore_update_info"
        private const val FEEDBACK_SHOW_KEY = "feedback_show"
        private const val FEEDBACK_YES_KEY = "feedback_yes"
        private const val FEEDBACK_NO_KEY = "feedback_no"
        private const val FEEDBACK_SEND_TAP_KEY = "feedback_send_tap"
        private const val FEEDBACK_MSG_KEY = "feedback_msg"
        private const val FEEDBACK_DISMISS_KEY = "feedback_dismiss"
        const val updateRequestCode = 101
        private const val PLAYSTORE_UPDATE_TYPE_KEY = "playstore_update_type"
        private const val PLAYSTORE_UPDATE_STATUS_KEY = "playstore_update_status"
        private const val PLAYSTORE_UPDATE_FAILED_KEY = "playstore_update_failed"

        val playstoreUpdateInfoKey by lazy{ PLAYSTORE_UPDATE_INFO_KEY}
        val feedbackShowKey by lazy{FEEDBACK_SHOW_KEY}
        val feedbackYesKey by lazy{FEEDBACK_YES_KEY}
        val feedbackNoKey by lazy{FEEDBACK_NO_KEY}
        val feedbackSendTapKey by lazy{FEEDBACK_SEND_TAP_KEY}
        val feedbackMsgKey by lazy{FEEDBACK_MSG_KEY}
        val feedbackDismissKey by lazy{FEEDBACK_DISMISS_KEY}

        val playstoreUpdateTypeKey by lazy { PLAYSTORE_UPDATE_TYPE_KEY }
        val playstoreUpdateStatusKey by lazy { PLAYSTORE_UPDATE_STATUS_KEY }
        val playstoreUpdateFailedKey by lazy { PLAYSTORE_UPDATE_FAILED_KEY }
    }


}
