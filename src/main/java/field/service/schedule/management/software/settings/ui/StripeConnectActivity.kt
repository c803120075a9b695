/*
 * Hosts a WebView for Stripe Connect onboarding and sends the resulting authorization code, with
 * the branch's payment methods, to the user repository. onCreate sets the binding, reads the
 * branch id and fills the view model's enabledMethods from that branch in a coroutine, then wipes
 * WebView state and loads the page with a StripeConnectWebClient that holds this activity. The
 * companion's connectStripe then reads the same binding, branchId and enabledMethods from the
 * activity it is given, so it works only after onCreate has run. The server result is observed by
 * a StripeConnectObserver tied to the activity.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.settings.listeners.StripeConnectObserver
import app.settings.listeners.StripeConnectWebClient
import app.settings.viewmodel.PaymentMethodsViewModel
import app.ui.binding.ActivityStripeConnectBinding
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import kotlinx.coroutines.launch
import java.util.Locale
import javax.crypto.IllegalBlockSizeException

class StripeConnectActivity : BaseActivity() {

    /**
     * Set in onCreate; getSnackbarAnchorView and connectStripe both read it, so calling either
     * before onCreate throws for an uninitialized lateinit.
     */
    lateinit var binding: ActivityStripeConnectBinding
    val viewModel: PaymentMethodsViewModel by viewModels()
    /**
     * Stays NO_BRANCH (0) when the intent has no "branch_id" extra; that value makes onCreate skip
     * the branch lookup and connectStripe send a null branch id.
     */
    var branchId: Int = NO_BRANCH

    override fun getSnackbarAnchorView(): View = binding.root
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@StripeConnectActivity,
            R.layout.activity_stripe_connect
        )

        viewModel.buildPaymentItems()

        branchId = intent.getIntExtra("branch_id", NO_BRANCH)
        // The branch's enabled methods as stored, which connectStripe sends back with Stripe added
        // ("cheque" read as "check", as the payment methods screen reads them). Without a branch
        // they stay the user's (the view model's).
        if (branchId != NO_BRANCH) lifecycleScope.launch {
            // If no branch is found or it has no payment methods string, the coroutine returns
            // here and enabledMethods keep whatever they already held.
            val methods = (MyBaseApp.instance.lHelper.getBranchById(branchId) as CompanyBranchesBean?)?.paymentMethods ?: return@launch
            viewModel.enabledMethods.clear()
            // Example: " Cash, Cheque,,card" becomes cash, check and card; blanks from doubled
            // commas are dropped and the order is kept.
            methods.lowercase(Locale.US).split(",").map { it.trim() }.filter { it.isNotEmpty() }
                .mapTo(viewModel.enabledMethods) { if (it == "cheque") "check" else it }
        }
        // Clear cache
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.clearFormData()
        binding.webView.clearSslPreferences()
        // Clearing before the load means the page starts with no cookies, history, form data or
        // SSL choices from an earlier session.
        AppUtils.clearCookies(this)
        // Set before loadUrl so the first page load already runs with these settings.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        try {
            // If this throws IllegalBlockSizeException, the trace is printed and nothing is
            // loaded, but the web client below is still attached.
            binding.webView.loadUrl(MyBaseApp.instance.emptyText)
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        }
        binding.webView.webViewClient = StripeConnectWebClient(this)
    }

    /**
     * Back first steps through the WebView's own history and leaves the screen only when there is
     * none.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        fun connectStripe(
            activity: StripeConnectActivity, AuthorizationCode: String
        ) {
            activity.binding.webView.clearCache(true)
            activity.binding.webView.clearHistory()
            activity.binding.webView.clearFormData()
            activity.binding.webView.clearSslPreferences()
            AppUtils.clearCookies(activity)

            // A null connection value counts as offline and takes the else branch.
            if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
                val p = activity.viewModel
                // No branch id is sent when none was passed in.
                val branchIdParam = if (activity.branchId != NO_BRANCH) activity.branchId else null

                // Ensure the Stripe method key is always in the enabled set.
                val stripeKey = "Stripe".lowercase(Locale.US)
                if (stripeKey !in p.enabledMethods) {
                    p.enabledMethods.add(stripeKey)
                }

                // Build the comma-separated payment methods string from the enabled methods (the
                // payment items are the branch's whole list, those turned off too).
                val paymentMethodsStr = buildString {
                    // Example: enabledMethods cash, check, stripe gives "cash,check,stripe"; the
                    // string is never empty because stripe was just added.
                    p.enabledMethods.forEachIndexed { i, item ->
                        append(item.lowercase(Locale.getDefault()))
                        if (i < p.enabledMethods.size - 1) append(",")
                    }
                }

                val repository = MyBaseApp.instance.userRepository
                // With no stored token, an empty string is sent.
                val authToken = p.preferences.getString("user_authentication_token", "") ?: ""
                val mResult = repository.getStripeTokenPost(
                    authToken,
                    AuthorizationCode,
                    branchIdParam,
                    paymentMethodsStr
                )
                mResult.observe(
                    activity, StripeConnectObserver(activity)
                )
            } else {
                // The shared progress dialog is dismissed and cleared only when it is showing;
                // otherwise it is left as it is.
                if (LoadingDialogManager.progressDialog != null) {
                    if (LoadingDialogManager.progressDialog?.isShowing == true) {
                        LoadingDialogManager.progressDialog?.dismiss()
                        LoadingDialogManager.progressDialog = null
                    }
                }
                AppUtils.showOkDialog2(
                    activity,
                    message = activity.getString(R.string.default_internet_message)
                )
            }
        }

        private const val NO_BRANCH = 0

    }
}
