/*
 * Runs the sign-up screen. It binds SignupFormViewModel to the layout and attaches text watchers
 * and a country listener that report back to this activity. It builds the terms-and-privacy line
 * from clickable spans. Google sign-in results come back through signInResultCallback, and
 * handleSocialSignIn sends the social account plus device, locale and preference data to the user
 * repository, then observes the result. onCreate must call setupGoogleSignIn before
 * googleSignInClient or the result dispatcher are used; the init block registers for activity
 * results while the activity is being constructed.
 */
package field.service.schedule.management.software.signup.ui

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.activityresult.ActivityResultDispatcher
import app.base.BaseActivity
import app.signup.callbacks.CountryCodeSelectionListener
import app.signup.callbacks.EmailTextWatcher
import app.signup.callbacks.FcmTokenSuccessListener
import app.signup.callbacks.FirstNameTextWatcher
import app.signup.callbacks.GoogleAccountTokenTask
import app.signup.callbacks.HintResultListener
import app.signup.callbacks.LastNameTextWatcher
import app.signup.callbacks.PasswordTextWatcher
import app.signup.callbacks.PhoneTextWatcher
import app.signup.callbacks.RegistrationErrorObserver
import app.signup.callbacks.RegistrationResultObserver
import app.category.callbacks.SignupFormViewModel
import app.ui.binding.RegistrationBinding
import app.ui2.ProgressDialog
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import analytics.core.Analytics
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.messaging.FirebaseMessaging
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.models.SocialBean
import field.service.schedule.management.software.models.TYPE_GOOGLE
import field.service.schedule.management.software.models.TYPE_GUEST
import org.json.JSONObject
import java.math.BigDecimal
import java.util.Locale
import androidx.activity.result.contract.ActivityResultContracts

class RegistrationActivity : BaseActivity() {

    /**
     * The viewModels delegate creates the view model lazily, scoped to this activity, so it
     * outlives configuration changes.
     */
    val viewModel by viewModels<SignupFormViewModel>()
    /**
     * Assigned in onCreate; getSnackbarAnchorView or any binding use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : RegistrationBinding

    override fun getSnackbarAnchorView(): View {
        return binding.getRoot()
    }

    /**
     * Stays null until setupGoogleSignIn runs, so every signOut call here goes through ?. and does
     * nothing while it is null.
     */
    @JvmField var googleSignInClient: GoogleSignInClient? = null

    /**
     * Created in setupGoogleSignIn; until then onActivityResult forwards nothing.
     */
    private var activityResultHandler: ActivityResultDispatcher? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event names are Lazy values, so .value is needed to get the string.
        app.extensions.Analytics.logEvent(screenEvent.value)
        // Inflates the layout and returns the generated binding, which has to exist before any of
        // the binding setters below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner, LiveData used in layout expressions would not refresh the
        // views.
        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        if (intent.hasExtra("language_id")) {
            // The ?: "en" fallback covers an extra that is present but holds null.
            val languageId = intent.getStringExtra("language_id") ?: "en"
            viewModel.language = languageId
        }
        if (intent.hasExtra("email_id")) {
            // The email extra prefills the email field.
            viewModel.emailData.value = intent.getStringExtra("email_id") ?: ""
        }

        observeNetworkStatus(binding = binding.networkStatusLayout);
        setupToolbar(binding.toolbar.root, getString(R.string.title_registration),
            editIconResource = R.drawable.icn_question, editIconAction = {
                app.extensions.Analytics.logEvent(helpTapEvent.value)
                AppUtils.openUrl(this@RegistrationActivity, AppUrls.supportUrl)
            });

        setupGoogleSignIn()
        // Builds four spannable pieces joined as "terms, terms of service, and, privacy policy".
        // The first and third are only coloured, while the second and fourth also get a
        // LegalLinkSpan, 0 for terms and 1 for privacy.
        val termText = SpannableStringBuilder(getString(R.string.lbl_reg_terms))
        val termsText = SpannableStringBuilder(getString(R.string.lbl_reg_terms_of_service))
        val andText = SpannableStringBuilder(getString(R.string.lbl_and))

        val privacyText = SpannableStringBuilder(getString(R.string.lbl_reg_privacy_policy))
        termText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.textColorBlueA2)),0,termText.length,0)


        termsText.setSpan(LegalLinkSpan(0),0,termsText.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        termsText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.colorBlueFF)),0,termsText.length,0)

        andText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.textColorBlueA2)),0,andText.length,0)


        privacyText.setSpan(LegalLinkSpan(1),0,privacyText.length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        privacyText.setSpan(ForegroundColorSpan(ContextCompat.getColor(this,R.color.colorBlueFF)),0,privacyText.length,0)


        // append mutates termText and returns it, and SpannableStringBuilder keeps the spans of
        // appended pieces, so the link spans survive in the joined text.
        binding.titleText.setText(termText.append(" ").append(termsText).append(" ").append(andText).append(" ").append(privacyText));
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
        // Copies the picker's initial selection into the view model, so it has a country code even
        // if the user never changes the country.
        viewModel.countryCodeData.value = binding.countryPicker.selectedCountryCodeWithPlus;
        viewModel.countryNameCode.value = binding.countryPicker.selectedCountryNameCode;

        binding.emailInput.addTextChangedListener(EmailTextWatcher(this));
        binding.passwordInput.addTextChangedListener(PasswordTextWatcher(this));
        binding.firstNameInput.addTextChangedListener(FirstNameTextWatcher(this));
        binding.lastNameInput.addTextChangedListener(LastNameTextWatcher(this));
        binding.phoneInput.addTextChangedListener(PhoneTextWatcher(this));

        binding.countryPicker.setOnCountryChangeListener(CountryCodeSelectionListener(this));
        viewModel.errorsData.observe(this, RegistrationErrorObserver(this));
    }

    /**
     * Asks for an ID token for the client ID in the google_sign_key resource and for the email.
     * The result dispatcher is created here too, tying legacy result forwarding to this setup
     * call.
     */
    fun setupGoogleSignIn() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.google_sign_key))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
        this.activityResultHandler = ActivityResultDispatcher(this)
    }


    /**
     * A null connectivity value counts as offline. Online, it shows a full-screen loading dialog
     * and submits the registration, with the result LiveData handled by
     * RegistrationResultObserver. Offline, it logs an API error, signs out of Google and shows an
     * OK dialog.
     */
    fun handleSocialSignIn(socialBean: SocialBean) {
        val viewHelper = MyBaseApp.instance.connectionLiveData.value
        if (viewHelper != null && viewHelper.isConnected) {
            // Full-screen, non-cancelable loading dialog shared through LoadingDialogManager
            val progressDialog = ProgressDialog(this)
            progressDialog.setCancelable(false)
            LoadingDialogManager.progressDialog = progressDialog
            progressDialog.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            // Calls show only when the shared dialog is not already visible.
            if (LoadingDialogManager.progressDialog?.isShowing == false) {
                LoadingDialogManager.progressDialog?.show()
            }
            // Stretches the dialog window to fill the screen in both directions.
            LoadingDialogManager.progressDialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            val deviceInfo = AppUtils.buildDeviceInfo(this)
            // A missing version code is sent as 0 and a missing version name as an empty string.
            val appVersionCode: Long = AppUtils.getAppVersionCode(this) ?: 0L
            val versionName = AppUtils.getAppVersionName(this) ?: ""
            // Only guest sign-ins send the Android ID; other types send null.
            val mDeviceId: String? =
                if (socialBean.type == TYPE_GUEST) AppUtils.getAndroidId(this) else {
                    null
                }
            val languageList = arrayListOf<String>()
            app.extensions.Analytics.addSupportedLanguages(languageList)
            // The device language is sent only if addSupportedLanguages put it into languageList;
            // for example "fr" with no "fr" in the list becomes "en".
            val language = Locale.getDefault().language.lowercase(Locale.getDefault())
            val languageId = if (languageList.contains(language)) {
                Locale.getDefault().language.lowercase(Locale.getDefault())
            } else {
                "en"
            }
            // The guest flag is null when loadUser returns no user.
            val currentUser = viewModel.loadUser()
            // Explicit first and last names take priority. Otherwise displayName is split at the
            // first space, so "Ana Maria Lopez" gives "Ana" and "Maria Lopez", and "Ana" alone
            // gives "Ana" and "". The trial flag is true only when both subscription preferences
            // are false or absent.
            MyBaseApp.instance.userRepository.registerSocialLogin(
                socialBean.email ?: "",
                languageId,
                socialBean.id,
                socialBean.type,
                socialBean.firstName ?: socialBean.displayName?.substringBefore(" ") ?: "",
                socialBean.lastName ?: socialBean.displayName?.substringAfter(" ", "") ?: "",
                deviceInfo,
                BigDecimal.valueOf(appVersionCode),
                versionName,
                if (currentUser != null) app.extensions.Analytics.isGuestUser(currentUser) else null,
                viewModel.preferences.getString("pref_fcm_token",""),
                mDeviceId,
                viewModel.preferences.getBoolean("subs_with_free_trial",false) == false && viewModel.preferences.getBoolean("sub_without_free_trial",false) == false,
                AppUtils.getCountryIsoCode(viewModel.app.applicationContext)?: "USD",
                socialBean.authToken
            ).observe(this, RegistrationResultObserver(this));
        } else {
            val argsJson = JSONObject();
            argsJson.put("no_internet", "Not connected to internet");
            app.extensions.Analytics.logEvent(apiErrorEvent.value, argsJson);
            googleSignInClient?.signOut();
            AppUtils.showOkDialog2(this, message = getString(R.string.default_internet_message));
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only legacy onActivityResult deliveries reach the dispatcher; results registered through
        // registerForActivityResult are not routed here.
        if (activityResultHandler != null) {
            activityResultHandler!!.dispatchResult(requestCode, resultCode, data)
        }
    }

    /**
     * getResult throws ApiException when the sign-in intent reports failure. On success the
     * account is handed to GoogleAccountTokenTask as a Google sign-in; on failure the trace is
     * printed and the client is signed out.
     */
    @JvmField val signInResultCallback: (ActivityResult) -> Unit = { result: ActivityResult ->
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        try {
            val account = task.getResult(ApiException::class.java)
            GoogleAccountTokenTask(account, this@RegistrationActivity,
                TYPE_GOOGLE).execute()
        } catch (e: ApiException) {
            e.printStackTrace()
            googleSignInClient?.signOut()
            val loginFailedMsg = "signInResult:failed code=" + e.statusCode
        }
    }

    init {
        // Runs during construction; registerForActivityResult must be called before the activity
        // reaches STARTED, and hint results are delivered to HintResultListener.
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), HintResultListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Asks for the FCM token on every resume; FcmTokenSuccessListener receives it
        // asynchronously, after this method returns.
        FirebaseMessaging.getInstance().token.addOnSuccessListener(FcmTokenSuccessListener(this));
    }

    /**
     * position selects the article: 0 opens the terms URL and 1 the privacy URL, while any other
     * value does nothing on click.
     */
    inner class LegalLinkSpan(var position: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            when (position) {
                0->{
                    app.extensions.Analytics.logEvent(termsTapEvent.value)
                    AppUtils.openUrl(this@RegistrationActivity, AppUrls.secondSupportArticleUrl)
                }
                1->{
                    app.extensions.Analytics.logEvent(privacyTapEvent.value)
                    AppUtils.openUrl(this@RegistrationActivity, AppUrls.supportArticleUrl)
                }
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super applies the default link styling, including an underline, which is then
            // switched off.
            ds.isUnderlineText = false
        }
    }


    /**
     * Analytics event names are kept as Lazy strings and read through .value when logged.
     */
    companion object{
        val emailClientPopupEvent = lazy { "sign_up_email_client_popup" }
        val emailPopupDismissEvent = lazy { "sign_up_email_popup_dismiss" }
        val helpTapEvent = lazy { "sign_up_help_tap" }
        val createAccountTapEvent = lazy { "sign_up_create_account_tap" }
        val facebookTapEvent = lazy { "sign_up_facebook_tap" }
        val googleTapEvent = lazy { "sign_up_google_tap" }
        val termsTapEvent = lazy { "sign_up_terms_tap" }
        val privacyTapEvent = lazy { "sign_up_privacy_tap" }
        val validationErrorEvent = lazy { "sign_up_validation_error" }
        val apiErrorEvent = lazy { "sign_up_api_error" }
        val completeEvent = lazy { "sign_up_complete" }
        val screenEvent = lazy { "sign_up_screen" }
        val appleTapEvent = lazy { "sign_up_apple_tap" }
    }
}
