/*
 * Collects card details, either typed or read from a contactless card over NFC, then charges them
 * through Stripe and reports the result to the app's payment sync. onCreate reads the job, invoice
 * and amount extras into the view model, builds the shared Retrofit client and picks the live or
 * test key pair. createPaymentIntent posts the amount to Stripe, and the response handlers
 * continue the flow. After authentication, onActivityResult fetches the charge detail, and
 * submitPayment passes the outcome to the view model. A loading dialog is shared through
 * LoadingDialogManager, so any of these steps can dismiss it, and all network subscriptions are
 * collected in one CompositeDisposable.
 */
package field.service.schedule.management.software.customer.ui

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import app.customer.viewmodel.ConfirmPaymentCardViewModel
import app.net.api.RetrofitHolder
import app.nfc.BackgroundTask
import app.nfc.NfcHelper
import app.nfc.NfcSession
import app.ui.binding.ConfirmPaymentCardBinding
import app.ui.callbacks.CardErrorObserver
import app.ui.callbacks.CardNumberTextWatcher
import app.ui.callbacks.CardScanSpotlightTask
import app.ui.callbacks.ConfirmCardErrorConsumer
import app.ui.callbacks.ConfirmPaymentCustomerObserver
import app.ui.callbacks.ExpiryDateTextWatcher
import app.ui.callbacks.PaymentCardIntegerObserver
import app.ui.callbacks.PaymentErrorHandler
import app.ui.callbacks.PaymentIntentResponseHandler
import app.ui.callbacks.PaymentResponseConsumer
import app.ui.callbacks.PaymentResultObserver
import app.ui2.NfcProgressDialog
import app.ui2.ProgressDialog
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.stripeapi.StripeServiceApi
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import com.github.devnied.emvnfccard.model.EmvCard
import com.github.devnied.emvnfccard.parser.EmvTemplate
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.extensions.Analytics
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import com.google.gson.GsonBuilder
import com.takusemba.spotlight.Spotlight
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.logging.HttpLoggingInterceptor
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.github.devnied.emvnfccard.model.enums.CardStateEnum
import com.github.devnied.emvnfccard.utils.AtrUtils

/**
 * The screen goes through NFC foreground dispatch while it is resumed. Callbacks such as the text
 * watchers, observers and Rx handlers receive this activity and work through its public fields.
 */
class ConfirmPaymentCardActivity:BaseActivity() {

    lateinit var binding: ConfirmPaymentCardBinding
    /**
     * Null until PaymentConfiguration.init succeeds in onCreate, so onActivityResult does nothing
     * with a result if key setup failed.
     */
    var stripe: Stripe?=null
    private  var companyBranch: CompanyBranchesBean? = null
    /**
     * Sent as a Bearer token on both the payment intent request and the charge detail request. It
     * is assigned in onCreate from the same source as the publishable key, and an absent key
     * becomes an empty string.
     */
    private lateinit var stripeSecretKey:String
    /**
     * Read from the intent and passed to synchronisePayment in submitPayment.
     */
    var isJobCompleted = false

    override fun getSnackbarAnchorView(): View {
        return binding.root
    }

    /**
     * The card-scan spotlight and whether it is on screen. onBackPressed reads both to close the
     * spotlight instead of leaving the screen.
     */
    var cardScanDialog: Spotlight? = null
    var isScanning = false

    val viewModel by viewModels<ConfirmPaymentCardViewModel>()

    private var nfcHelper : NfcHelper? = null

    /**
     * Holds the IsoDep link and a log buffer. The EMV reader uses it as its transceive provider,
     * and each new tag read clears its log.
     */
    private var nfcState: NfcSession = NfcSession()

    /**
     * Created when the first tag is read and set back to null on dismissal, so the next read
     * builds a new dialog.
     */
    private var progressDialog: NfcProgressDialog? = null
    /**
     * Written during the background card read and used only to describe the card's ATS.
     */
    private var historicalBytes: ByteArray? = null
    private var stripeService: StripeServiceApi? = null
    var publishableKey: String? = null


    /**
     * Every Stripe request subscription is added here so that onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()


    /**
     * Shows the blocking loading dialog, works out the charge in the currency's smallest unit and
     * posts the payment intent. PaymentIntentResponseHandler or PaymentErrorHandler receives the
     * reply on the main thread.
     */
    fun createPaymentIntent() {
        showProgressDialog()
        // With no customer currency set, USD is used both for the decimal check and for the
        // currency field sent.
        val customerCurrency = viewModel.customerCode.value ?: "USD"
        val noDecimalCurrencies = arrayListOf(
            "BIF", "CLP", "DJF", "GNF", "JPY", "KMF", "KRW", "MGA", "PYG",
            "RWF", "UGX", "VND", "VUV", "XAF", "XOF", "XPF"
        )
        // Zero-decimal currencies are charged in whole units, all others in cents
        val currencyFactor = if (noDecimalCurrencies.contains(customerCurrency.uppercase(Locale.US))) 1 else 100

        // The extra amount entered by the user, added on top of the payable amount. It stays 0
        // when the field is null or empty.
        var amountDueCustomer = 0.0F
        if(viewModel.amount.value.isNullOrEmpty().not())
            viewModel.amount.value?.let { amountDueCustomer = it.toFloat() }

        // Example: a title of "12.50" and an amount of "2.5" give 15.0 × 100 = 1500. When the
        // title is null, the total falls back to 1.0 × factor and ignores the entered amount, so
        // in USD that is 100. The value is truncated by toInt, not rounded.
        val amount = ((viewModel.title.value?.toFloat()?.plus(amountDueCustomer) ?: 1.0F)*currencyFactor).toInt()


        var map = HashMap<String, Any>()
        // Stripe's form-style field names are used as keys, so the map is sent as form parameters.
        map["payment_method_types[]"] = "card"
        map["amount"] = amount
        map["description"] = viewModel.description.value?:""

        // Elvis binds tighter than !=, so the email is added only when it is non-null and
        // non-empty.
        if(viewModel.email.value?:""!="")
            map["receipt_email"] = viewModel.email.value?:""

        // The subscription's fee is a percentage of the smallest-unit amount. For example, 2.5% of
        // 1500 is 37.5, which is sent as 37.
        var serviceFee = viewModel.user?.subscriptionDetail?.applicationFeePercent?.toDouble() ?: 0.0
        serviceFee = ((serviceFee * amount) /100)

        // A zero or missing fee percentage leaves application_fee_amount out of the request.
        if(serviceFee > 0){
            map["application_fee_amount"] = serviceFee.toInt()
        }

        // The lookup above upper-cases the code, but the request sends it lower-cased.
        map["currency"] = (viewModel.customerCode.value?: "USD").lowercase(Locale.US)

        stripeService?.createPaymentIntent("Bearer $stripeSecretKey", map)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                PaymentIntentResponseHandler(this@ConfirmPaymentCardActivity),
                PaymentErrorHandler(this@ConfirmPaymentCardActivity)
            )?.let { disposables.add(it) }
    }

    /**
     * Every call creates a new dialog and replaces the one in LoadingDialogManager, which the
     * Stripe result branches later dismiss and clear.
     */
    private fun showProgressDialog() {

            val ph = ProgressDialog(this)
        ph.setCancelable(false)
            LoadingDialogManager.progressDialog =ph

            ph.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            // The isShowing check stops the same dialog from being shown twice.
            if (LoadingDialogManager.progressDialog != null && !LoadingDialogManager.progressDialog!!.isShowing) {
                LoadingDialogManager.progressDialog?.show()}

            // Stretches the dialog window to cover the whole screen, so the screen below cannot be
            // touched.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before the view model, the toolbar and the observers are
        // attached, because all of them go through it.
        binding = DataBindingUtil.setContentView<ConfirmPaymentCardBinding>(this,R.layout.activity_confirm_payment_card)
        binding.setActivity(this)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        setupToolbar(binding.toolbarElevation.root,getString(R.string.lbl_card))
        // Missing integer extras default to -1, and a missing payable amount shows as a formatted
        // 0.0.
        viewModel.jobId = intent.getIntExtra("job_id",-1)
        viewModel.invoiceId = intent.getIntExtra("invoice_id",-1)
        viewModel.isUpcomingPayment = intent.getBooleanExtra("contract_payment",false)
        viewModel.customerId = intent.getIntExtra("customer_id",-1)
        isJobCompleted = intent.getBooleanExtra("is_job_completed",false)
        viewModel.title.value= AppUtils.formatPrice(intent.getDoubleExtra("payable_amount",0.0))
        val hasCurrencyCode = intent.hasExtra("currency_code")
        // Without a currency_code extra, the view model keeps whatever currency it already holds.
        if (hasCurrencyCode){
            viewModel.updateCurrency(intent.getStringExtra("currency_code")?:"")
        }
        if (intent.hasExtra("data"))
            // The company branch supplies the Stripe keys for non-individual accounts, so if this
            // extra is missing those keys become empty strings.
            companyBranch = intent.getParcelableExtra("data")
        observeNetworkStatus(binding = binding.networkConnection)

        // The Retrofit instance is built only once and kept in RetrofitHolder, pointed at Stripe's
        // API base. Later launches reuse it.
        if (RetrofitHolder.retrofit == null) {

            val interceptor = HttpLoggingInterceptor()
            // Logging level NONE means the interceptor records nothing about requests, which carry
            // the secret key in their headers.
            interceptor.level = HttpLoggingInterceptor.Level.NONE

            //Custom OKHTTP Client for logging logic
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(interceptor).build()

            val gsonBuilder = GsonBuilder()
            gsonBuilder.enableComplexMapKeySerialization()
            val gson = gsonBuilder.create()


            RetrofitHolder.retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Stripe.apiBase())
                .client(okHttpClient)
                .build()
        }

        stripeService = RetrofitHolder.retrofit?.create(StripeServiceApi::class.java)


        try {
            val stripePublishableKey: String
            // Live keys are used only when both the build type is release and the base URL matches
            // the production backend. Any other combination uses test keys.
            if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)
                && BuildConfig.BASE_URL.contains("api2.service-app.example")) {

                // Accounts whose type is individual use the user's own Stripe keys. All other
                // account types use the keys of the company branch passed in the intent.
                if (viewModel.user?.accountType.equals("individual")) {
                    stripePublishableKey = viewModel.user?.stripeLivePubishableKey ?: ""
                    stripeSecretKey = viewModel.user?.stripeLiveSecretKey ?: ""
                } else {
                    stripePublishableKey = companyBranch?.stripeLivePubishableKey ?: ""
                    stripeSecretKey = companyBranch?.stripeLiveSecretKey ?: ""
                }
            } else {
                if (viewModel.user?.accountType.equals("individual")) {
                    stripePublishableKey = viewModel.user?.stripeTestPubishableKey ?: ""
                    stripeSecretKey = viewModel.user?.stripeTestSecretKey ?: ""
                } else {
                    stripePublishableKey = companyBranch?.stripeTestPubishableKey ?: ""
                    stripeSecretKey = companyBranch?.stripeTestSecretKey ?: ""
                }
            }

            // The Stripe client is built from the publishable key that PaymentConfiguration
            // stored, so init must run first.
            PaymentConfiguration.init(
                this,
                stripePublishableKey
            )

            stripe = Stripe(
                this, PaymentConfiguration.getInstance(this).publishableKey
            )

        } catch (ec:Exception){
                    // Key setup failures are sent to Crashlytics only in the live configuration.
                    // In every case they are also printed.
                    if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)
                        && BuildConfig.BASE_URL.contains("api2.service-app.example")) {
                        val crashlyticsEvent =
                            FirebaseCrashlytics.getInstance()
                        Analytics.logException(
                            crashlyticsEvent,
                            arrayOf("==> Stripe PaymentConfiguration.init"),
                            ec)
                    }
            ec.printStackTrace()
        }


        // These watchers format the card number and expiry fields as the user types.
        binding.etCardNumber.addTextChangedListener(CardNumberTextWatcher(this))
        binding.expiryInput.addTextChangedListener(ExpiryDateTextWatcher(this))

        val customerId = intent.getIntExtra("customer_id", -1)

        // Reads customer_id a second time for the local database lookup. This is the same extra
        // already stored on viewModel.customerId.
        MyBaseApp.instance.lHelper.scheduleDao?.observeCustomerById(customerId)
            ?.observe(this,ConfirmPaymentCustomerObserver(this))


        viewModel.pageCount.observe(this,CardErrorObserver(this))

        MyBaseApp.instance.lHelper.getJobStatusLiveData(viewModel.jobId)
            ?.observe(this,PaymentCardIntegerObserver(this))

        nfcHelper = NfcHelper(this)
        // When a discovered tag launched the activity, the launch intent goes through the same
        // read path that foreground dispatch uses later.
        if (intent.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
            onNewIntent(intent)
        }

        // Until the card_scan preference is true, the keyboard is hidden and the scan spotlight is
        // attached. It waits for the scan icon's next pre-draw, so the icon is laid out by the
        // time the task runs. Otherwise the keyboard opens on the card input.
        if(!viewModel.preferences.getBoolean("card_scan", false)){
            AppUtils.hideKeyboard(this)
            OneShotPreDrawListener.add(binding.ivScan, CardScanSpotlightTask(binding.ivScan, this))
        } else {
            AppUtils.toggleKeyboard(this, binding.cardInputWidget)
        }
    }

    /**
     * Only intents that carry an NFC tag start a read; others are only logged. Fields set by
     * performWork are read back in onPostExecute.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        AppUtils.printLog("app_log_tag", "onNewIntent==>")

        val tag = intent?.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)

        if (tag != null) {

            object : BackgroundTask() {

                private var isoDep: IsoDep? =null
                private var cardInfo: EmvCard? = null
                private var communicationFailed: Boolean = false

                override fun onPreExecute() {
                    super.onPreExecute()

                    // Clears the log left by the previous read, so each read starts with an empty
                    // log.
                    nfcState.logBuilder.setLength(0)

                    if (progressDialog == null) {

                            progressDialog = NfcProgressDialog(this@ConfirmPaymentCardActivity)
                        progressDialog!!.setCancelable(false)
                        progressDialog?.setCanceledOnTouchOutside(false)
                        progressDialog?.setCancelable(false)
                        progressDialog?.show()
                        progressDialog?.window?.setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                        )

                    } else {
                        progressDialog!!.show()
                    }
                }

                override fun performWork() {
                    // IsoDep.get returns null for tags without ISO-DEP. In that case
                    // communicationFailed stays false and cardInfo stays null, so onPostExecute
                    // shows the unknown-card message.
                    isoDep = IsoDep.get(tag)

                    if (isoDep == null) {
                        // The tag does not support ISO-DEP
                        Toast.makeText(this@ConfirmPaymentCardActivity, R.string.error_communication_nfc, Toast.LENGTH_LONG)
                            .show()
                        return
                    }

                    // Reset here because the flag belongs to this task's state and is only set to
                    // true when an IOException happens below.
                    communicationFailed = false
                    try {
                            isoDep!!.connect()

                        // Historical bytes, or the higher layer response when there are none
                        historicalBytes = if (isoDep?.isConnected == true) isoDep!!.historicalBytes ?: isoDep!!.hiLayerResponse else null

                        // Provide the communication helper to be use for communication
                        nfcState.isoDep = isoDep
                        val transceiveHelper = nfcState

                        // Reads the card contactless across all application IDs, including
                        // transaction records and AT data, and keeps the library's default
                        // parsers.
                        val config = EmvTemplate.Config()
                            .setContactLess(true)
                            .setReadAllAids(true)
                            .setReadTransactions(true)
                            .setRemoveDefaultParsers(false)
                            .setReadAt(true)

                        // Create a card reader and read the card
                        cardInfo = EmvTemplate.Builder().setProvider(transceiveHelper).setConfig(config).build()
                            .readEmvCard()

                        // Describe the card from its historical bytes
                        cardInfo?.apply {
                            // historicalBytes is null when the connection did not hold. That null
                            // is still passed to the converter.
                            atrDescription = AtrUtils.getDescriptionFromAts(Analytics.bytesToString(historicalBytes))
                        }
                    } catch (e: IOException) {
                        // Only I/O errors count as communication failures. Any other exception
                        // leaves the task's flags as they were.
                        communicationFailed = true
                    } finally {
                        try{
                           // Closing is attempted on every path, and a failure to close is
                           // ignored, because the card data has already been read.
                           isoDep?.close()
                        } catch (e:IOException){

                        }
                    }
                }

                override fun onPostExecute(result: Exception?) {
                    super.onPostExecute(result)

                    // The dialog is dismissed and released before any result message, so the next
                    // read shows a new one.
                    if (progressDialog != null && progressDialog!!.isShowing()) {
                        progressDialog?.dismiss()
                        progressDialog = null

                    }

                    if (!communicationFailed) {
                        if (cardInfo != null) {
                            if(!cardInfo!!.cardNumber.isNullOrBlank()) {

                                // Formater string credit card number to look more more readable when using 4 digit blocks.
                                val cardNumber = cardInfo!!.cardNumber!!.replace("....".toRegex(), "$0 ")
                                // Example: "4242424242424242" becomes "4242 4242 4242 4242 ".
                                // Every full group of four digits gets a space after it, including
                                // the last one.
                                viewModel.cardNumber = cardNumber

                                binding.cardInputWidget.setCardNumber(cardNumber)
                                // Track 2 takes precedence over track 1 for the expiry. When
                                // neither has a date, the expiry field is left unchanged.
                                val date = cardInfo!!.track2?.expireDate ?: cardInfo!!.track1?.expireDate

                                if(date != null) {
                                    val cal = Calendar.getInstance()
                                    if (cardInfo!!.track2?.expireDate != null)
                                        cal.time = cardInfo!!.track2?.expireDate
                                    else if (cardInfo!!.track1?.expireDate != null)
                                        cal.time = cardInfo!!.track1?.expireDate

                                    // Calendar months start at 0, so a December expiry reads as 11
                                    // and is set as 12.
                                    val month = cal[Calendar.MONTH] + 1
                                    val year = cal[Calendar.YEAR]

                                    binding.cardInputWidget.setExpiryDate(month, year)

                                }
                            }
                            else {
                                // A card that returns no number gets a message only when it is
                                // locked. In every other case nothing is shown.
                                if(cardInfo!!.state== CardStateEnum.LOCKED) {
                                    Toast.makeText(this@ConfirmPaymentCardActivity, R.string.nfc_locked, Toast.LENGTH_SHORT).show()
                                }

                            }

                        } else {
                            Toast.makeText(this@ConfirmPaymentCardActivity, R.string.error_card_unknown, Toast.LENGTH_SHORT)
                                .show()
                        }
                    } else {
                        Toast.makeText(this@ConfirmPaymentCardActivity, R.string.error_communication_nfc, Toast.LENGTH_SHORT)
                            .show()
                    }

                }

            }.execute()
        }

    }

    /**
     * Foreground dispatch must be turned off before super.onPause, because it may only be active
     * while the activity is resumed. The helper is created here if it is still null.
     */
    override fun onPause() {
        try {
            (nfcHelper ?: NfcHelper(this).also {
                nfcHelper = it
            }).apply {
                nfcAdapter?.disableForegroundDispatch(activity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    /**
     * Dispatch is turned back on after super.onResume, so tags are routed to onNewIntent while the
     * screen is in front. Failures are only printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            (nfcHelper ?: NfcHelper(this).also {
                nfcHelper = it
            }).apply {
                nfcAdapter?.enableForegroundDispatch(
                    activity, pendingIntent,
                    techFilters, techLists
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * handle the result of the Stripe payment authentication
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null stripe means key setup failed in onCreate, and the result is then dropped.
        stripe?.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                try{
                    val intent = result.intent
                    if (intent.status != null) {
                        // Only a Succeeded status goes on to fetch the charge detail with the
                        // intent id. PaymentResponseConsumer receives both the charge and the
                        // intent, and the loading dialog stays up for that step.
                        if (intent.status === StripeIntent.Status.Succeeded) {

                                stripeService?.getChargeDetail(
                                    "Bearer $stripeSecretKey",
                                    intent.id
                                )
                                    ?.subscribeOn(Schedulers.io())
                                    ?.observeOn(AndroidSchedulers.mainThread())
                                    ?.subscribe(
                                        PaymentResponseConsumer(
                                            this@ConfirmPaymentCardActivity,
                                            intent
                                        ),
                                        ConfirmCardErrorConsumer(this@ConfirmPaymentCardActivity)
                                    )?.also {
                                        disposables.add(it)
                                    }

                        } else {
                            // Any other status, such as a failure after authentication, dismisses
                            // the shared loading dialog. It then shows Stripe's error message, or
                            // the generic API error if there is none.
                            AppUtils.printLog(
                                "app_log_tag",
                                "error==> " + intent.lastPaymentError?.code
                            )

                            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                                LoadingDialogManager.progressDialog?.dismiss()
                                LoadingDialogManager.progressDialog=null

                            }
                            val message = intent.lastPaymentError?.message ?: getString(R.string.msg_error_api_call)
                            AppUtils.showOkDialog2(this@ConfirmPaymentCardActivity, message = message)
                        }
                    }else {
                        // A missing status is treated as a failed call and shown as the generic
                        // API error.
                        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                            LoadingDialogManager.progressDialog?.dismiss()
                            LoadingDialogManager.progressDialog=null
                        }
                        AppUtils.showOkDialog2(this@ConfirmPaymentCardActivity, message = getString(R.string.msg_error_api_call))
                    }
                }catch (e:Exception){
                    AppUtils.printLog(
                        "app_log_tag",
                        "error==> " + e.printStackTrace()
                    )
                    // As in onCreate, exceptions are reported to Crashlytics only in the live
                    // configuration. The user sees the exception's localized message in both
                    // cases.
                    if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)
                        && BuildConfig.BASE_URL.contains("api2.service-app.example"))
                    {
                        FirebaseCrashlytics.getInstance().log("==>Stripe onPaymentResult onSuccess catch")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }

                    if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                        LoadingDialogManager.progressDialog?.dismiss()
                        LoadingDialogManager.progressDialog=null
                    }
                    AppUtils.showOkDialog2(this@ConfirmPaymentCardActivity, message = e.localizedMessage)
                    e.printStackTrace()
                }

            }
            // Raised when Stripe cannot process the authentication result. It clears the shared
            // dialog and shows the error's localized message.
            override fun onError(error: Exception) {
                AppUtils.printLog(
                    "app_log_tag",
                    "error==> " + error.printStackTrace()
                )

                if (BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)
                    && BuildConfig.BASE_URL.contains("api2.service-app.example"))
                {
                    FirebaseCrashlytics.getInstance().log("==>Stripe onPaymentResult onError")
                    FirebaseCrashlytics.getInstance().recordException(error)
                }

                if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
                    LoadingDialogManager.progressDialog?.dismiss()
                    LoadingDialogManager.progressDialog=null


                }
                AppUtils.showOkDialog2(this@ConfirmPaymentCardActivity, message = error.localizedMessage)
                error.printStackTrace()
            }
        })
    }

    override fun onBackPressed() {
        // While the spotlight is showing, back closes it and opens the keyboard on the card input
        // instead of leaving the screen.
        if(isScanning) {
            isScanning = false
            cardScanDialog?.finish()
            AppUtils.toggleKeyboard(this,  binding.cardInputWidget)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Cancels pending Stripe requests, so their handlers do not run against a destroyed
        // activity.
        disposables.dispose()
        super.onDestroy()
    }

    companion object{

        const val INITIAL_FLAGS: Int = 0

        /**
         * Forwards the payment outcome to the view model's sync only when the app's connection
         * LiveData reports that it is connected. A null connection value counts as offline and
         * shows the default internet message. PaymentResultObserver handles the sync result, tied
         * to this activity's lifecycle.
         */
        fun submitPayment(context: ConfirmPaymentCardActivity,status:String,response:String, isUpcomingPayment:Boolean, chargeId:String, enteredAmount :Float,lastFourDigit :String,cardType :String) {

            if(MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                context.viewModel.synchronisePayment(
                    status,
                    response,
                    isUpcomingPayment,
                    chargeId,
                    enteredAmount,
                    lastFourDigit,
                    cardType,
                    context.isJobCompleted).observe(context, PaymentResultObserver(context))
            } else {
                AppUtils.showOkDialog2(
                    context,
                    message = context.getString(R.string.default_internet_message))
            }
        }
    }
}
