/*
 * Runs the sign-in screen: it binds LoginViewModel to the layout, builds the "create account" link
 * text, and configures Google sign-in, whose activity results return through onActivityResult to
 * an ActivityResultDispatcher. startSocialLogin sends social or guest credentials through
 * viewModel.registerUser and hands the LiveData result to a UserResponseObserver.
 * handleLoginResponse writes session flags and the token to preferences, saves the user and picks
 * the next request by role. setupGoogleSignIn runs inside onCreate, so the Google client and
 * result handler stay null until then.
 */
package field.service.schedule.management.software.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.velrevo.model.UserResponse
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.base.BaseActivity
import app.ui.binding.LoginBinding
import app.apple.signin.CustomerSettingObserver
import app.apple.signin.EmptyObserver
import app.apple.signin.FcmTokenSuccessListener
import app.apple.signin.KeyboardLayoutListener
import app.apple.signin.LoginMessageObserver
import app.apple.signin.LoginSuccessObserver
import app.apple.signin.UserResponseObserver
import app.activityresult.ActivityResultDispatcher
import i.a.a.a.a.u.viewmodel.LoginViewModel
import field.service.schedule.management.software.models.SocialBean
import field.service.schedule.management.software.models.TYPE_GUEST
import app.network.callback.SettingsRepository
import field.service.schedule.management.software.signup.ui.RegistrationActivity
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.util2.EventNames
import app.util2.PreferenceUtils
import org.json.JSONObject
import analytics.core.Analytics

class LoginActivity : BaseActivity() {
    companion object {
        private val signInScreenEvent by lazy { "sign_in_screen" }
        @JvmStatic val signInTapEvent by lazy { "sign_in_tap" }
        @JvmStatic val googleTapEvent by lazy { "sign_in_google_tap" }
        @JvmStatic val appleTapEvent by lazy { "sign_in_apple_tap" }
        private val createAccountTapEvent by lazy { "sign_in_create_account_tap" }
        @JvmStatic val forgotPasswordTapEvent by lazy { "sign_in_forgot_password_tap" }
    }

    val viewModel by viewModels<LoginViewModel>()
    lateinit var binding: LoginBinding
    /**
     * Null until setupGoogleSignIn runs, so the signOut calls below do nothing before that.
     */
    @JvmField var googleSignInClient: GoogleSignInClient? = null
    var signInResultHandler: ActivityResultDispatcher? = null
    /**
     * Reads the lateinit binding, so calling this before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override fun getSnackbarAnchorView(): View = binding.root


    fun handleLoginResponse(response: UserResponse) {
        // Only 200 and 401 continue with the login flow; anything else is reported as an error.
        if (response.responseCode != 200 && response.responseCode !=401) {
            // On a rejected response the spinner is closed and the Google client signed out, so
            // the next Google attempt starts from a signed-out client; a null code is reported as
            // -1.
            LoadingDialogManager.dismissProgress()
            googleSignInClient?.signOut()
            AppUtils.handleApiError(
                this,
                response.responseCode ?: -1,
                response.responseMessage ?: getString(R.string.msg_error_api_call)
            )
            return
        }
        PreferenceUtils.save(viewModel.preferences, "user_feedback_not_done", false)
        val user=response.responseData?.user
       // These ifs have no braces, so only the guest event depends on them; the preference writes
       // below run for every 200 or 401 response, even when user is null.
       if(user!=null)
        if(app.extensions.Analytics.isGuestUser(user))
        app.extensions.Analytics.logEvent(Analytics.instance, "guest_user")
        PreferenceUtils.save(viewModel.preferences, "is_job_sync", false)
        PreferenceUtils.save(viewModel.preferences, "is_login", true)
        PreferenceUtils.save(viewModel.preferences, "service_category", true)
        // A missing token is stored as an empty string, and a missing language code falls back to
        // "en".
        PreferenceUtils.save(viewModel.preferences, "user_authentication_token", response.responseData?.user?.authenticationToken ?: "")
        PreferenceUtils.save(viewModel.preferences, "setup_step", -1)
        PreferenceUtils.save(viewModel.preferences, "job_step_setting", response.responseData?.user?.jobStepSetting)
        PreferenceUtils.save(viewModel.preferences, "current_language_code", response.responseData?.user?.languageCode ?: "en")
        viewModel.saveUser(response.responseData?.user)
        logScreenEvent(EventNames.logIn.value)
        val userProfile=JSONObject()
        // The test flag is read back from the user the view model just saved, not from the
        // response. A null value reaches JSONObject.put as null, which drops the key rather than
        // storing it.
        val user1 = viewModel.loadUser()
        userProfile.put("is_test_user",user1?.isTestUser)
        Analytics.setUserProfile(null, null, null, null, null, null, userProfile)
        viewModel.getNotifications().observe(this, EmptyObserver())
        // "company" and "individual" go on to setup details; every other role, including null,
        // loads customer settings instead.
        if (response.responseData?.user?.role == "company" || response.responseData?.user?.role == "individual") {
            viewModel.fetchSetupDetails().observe(this, LoginSuccessObserver(this))
        } else{
            viewModel.fetchCustomerSetting().observe(this, CustomerSettingObserver(this))
        }
    }

    /**
     * Tag 1 prefills the registration screen with the email currently typed here; any other tag
     * opens it blank.
     */
    fun openRegistration(tag: Int) {
        logScreenEvent(EventNames.signUp.value)
        val registrationIntent = Intent(this, RegistrationActivity::class.java)
        if (tag == 1) {
            registrationIntent.putExtra(
                "email_id",
                viewModel.email.value
            )
        }
        startActivity(registrationIntent)
    }

    fun setupGoogleSignIn() {
        val googleSignInOptions =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_sign_key))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions)
        signInResultHandler = ActivityResultDispatcher(this)
    }

    fun startSocialLogin(socialBean: SocialBean) {
        // A connection value that has not been emitted yet counts as offline, because null is not
        // equal to true.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            MyBaseApp.instance.lHelper.clearAll()
            LoadingDialogManager.showProgress(this)
            viewModel.registerUser(
                socialBean,
                AppUtils.buildDeviceInfo(this),
                AppUtils.getAppVersionCode(this) ?: 0L,
                AppUtils.getAppVersionName(this) ?: "",
                if (socialBean.type == TYPE_GUEST) {
                    AppUtils.getAndroidId(this)
                } else {
                    null
                }
            ).observe(this, UserResponseObserver(this))
        } else {
            // Offline: the Google client is signed out so the chosen account is not kept, and only
            // a dialog is shown.
            googleSignInClient?.signOut()
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        app.extensions.Analytics.logEvent(Analytics.instance, signInScreenEvent)
        // The binding must exist before the calls below, which read binding.toolbarBinding and
        // binding.buttonContainer.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.run {
            setViewModel(this@LoginActivity.viewModel)
            lifecycleOwner = this@LoginActivity
            setActivity(this@LoginActivity)
        }
        observeNetworkStatus(binding = binding.toolbarBinding)
        // Fires on every layout pass of the button container, which is how keyboard show and hide
        // can be detected.
        binding.buttonContainer.viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        MyBaseApp.instance.lHelper.clearAll()
        setupGoogleSignIn()
        // The link text is built as label, space, then action text. Only the action part gets the
        // clickable span and the primary color; the label gets the hint color.
        val signUpText = SpannableStringBuilder(getString(R.string.lbl_create_account))
        val emailText = SpannableStringBuilder(getString(R.string.btn_create_an_account))
        signUpText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColorHint)),
            0,
            signUpText.length,
            0
        )
        emailText.setSpan(CreateAccountSpan(), 0, emailText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        emailText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)),
            0,
            emailText.length,
            0
        )
        binding.linkText.text = signUpText.append(" ").append(emailText)
        // Without LinkMovementMethod the TextView would not route touches to
        // CreateAccountSpan.onClick.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()
        viewModel.counter.observe(this, LoginMessageObserver(this))
    }

    /**
     * Opens registration without an email extra, as openRegistration does for tags other than 1,
     * and also logs the create-account tap event.
     */
    inner class CreateAccountSpan : ClickableSpan() {
        override fun onClick(view: View) {
            logScreenEvent(EventNames.signUp.value)
            app.extensions.Analytics.logEvent(Analytics.instance, createAccountTapEvent)
            startActivity(Intent(this@LoginActivity, RegistrationActivity::class.java))
        }

        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            // Removes the default link underline. The color still comes from the
            // ForegroundColorSpan set in onCreate.
            textPaint.isUnderlineText = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the dispatcher, which includes Google sign-in results. Nothing
        // is forwarded while the dispatcher is still null.
        signInResultHandler?.dispatchResult(requestCode, resultCode, data)
    }

    override fun onBackPressed(){
        // Back submits an appKilled event through a fresh SettingsRepository before the default
        // back handling finishes the screen.
        val event=AppUtils.buildAnalyticsEvent(this,EventNames.appKilled.value)
        SettingsRepository().submitFeEvent(event)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // The FCM token is requested on every resume, and the listener receives this activity.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(FcmTokenSuccessListener(this))
    }
}
