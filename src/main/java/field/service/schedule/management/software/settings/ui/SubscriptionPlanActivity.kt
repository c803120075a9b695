/*
 * Shows the subscription plans screen, wiring a PlanActionListener and the
 * SubscriptionPlanViewModel into the layout through data binding. onCreate reads the "is_from" and
 * "source_name" extras and, when the network is available, shows a full-screen, non-cancelable
 * shared progress dialog and observes the plan fetch with a PlansResponseObserver. The subscribe
 * action looks through the billing lifecycle's purchases for the user's current product and posts
 * either a success or an error state to its purchaseResult. Entering and leaving the screen are
 * logged as analytics events, and onDestroy ends the billing connection.
 */
package field.service.schedule.management.software.settings.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.BaseActivity
import field.service.schedule.management.software.billing.model.BillingState
import app.settings.listeners.PlansResponseObserver
import app.settings.listeners.SubscriptionFinishAction
import app.settings.viewmodel.SubscriptionPlanViewModel
import app.ui.binding.SubscriptionPlanBinding
import app.ui2.ProgressDialog
import app.util2.AppUrls
import app.util2.AppUtils
import app.util2.EventNames
import app.util2.LoadingDialogManager
import com.uxcam.UXCam
import field.service.schedule.management.software.R

class SubscriptionPlanActivity : BaseActivity() {

    /**
     * The layout calls these through the object passed to setPlan in onCreate.
     */
    interface PlanActionListener {
        fun onSubscribeClick()
        fun onExitRequested()
        fun onContactSupport()
        fun onPlanLinkClick(urlType: Int)
    }

    val viewModel: SubscriptionPlanViewModel by viewModels()
    /**
     * Stays NO_SOURCE when the intent has no "is_from" extra; onExitRequested then asks before
     * finishing instead of closing at once.
     */
    var isFrom = NO_SOURCE
    @JvmField var sourceName = ""
    lateinit var binding: SubscriptionPlanBinding


    override fun getSnackbarAnchorView(): View = binding.root
    override fun onBackPressed() {
        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.subscriptionScreenOut.value)
        super.onBackPressed()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this@SubscriptionPlanActivity,
                R.layout.activity_subscription_plan_2
            )
        binding.setPlan(object : PlanActionListener {
            override fun onSubscribeClick() {
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.restorePurchaseClicked.value)

                // With no billing lifecycle nothing is posted and the click only logs the event.
                viewModel.billingLifecycle?.let { lifecycle ->
                    // Product id of the user's current subscription
                    val productId = viewModel.loadUser()?.subscriptionDetail?.productId

                    // Find the specific purchase for this item that is NOT auto-renewing
                    val nonAutoRenewPurchase = lifecycle.purchases.find {
                        // If the user or subscription detail is missing, productId is null, no
                        // purchase matches, and the error state is posted.
                        val isCorrectProduct = it.skus.contains(productId)
                        val isNonRenewing = !it.isAutoRenewing
                        // find returns the first purchase for the product that is not
                        // auto-renewing and whose state equals 1.
                        isCorrectProduct && isNonRenewing && it.purchaseState == 1
                    }

                    // Post the matching purchase, or an error state when none was found.
                    val statePayload = nonAutoRenewPurchase?.let {
                        BillingState.PurchaseSuccess(it, true)
                    }
                        ?: BillingState.BillingErrorState(2)

                    lifecycle.purchaseResult.postValue(statePayload)
                }
            }

            override fun onPlanLinkClick(urlType: Int) {
                // Type 0 opens the support URL, 1 the support article and 2 the second article;
                // any other value does nothing.
                when (urlType) {
                    0 -> {
                        AppUtils.openUrl(this@SubscriptionPlanActivity, AppUrls.supportUrl)
                    }

                    1 -> {
                        AppUtils.openUrl(
                            this@SubscriptionPlanActivity, AppUrls.supportArticleUrl
                        )
                    }

                    2 -> {
                        AppUtils.openUrl(
                            this@SubscriptionPlanActivity, AppUrls.secondSupportArticleUrl
                        )
                    }
                }
            }

            override fun onContactSupport() {
                AppUtils.openUrl(
                    this@SubscriptionPlanActivity, "https://calendly.com/example-team/30min"
                )
            }

            override fun onExitRequested() {
                app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.subscriptionScreenOut.value)
                // Example: opened without "is_from" (-1), a yes/no dialog is shown with
                // SubscriptionFinishAction as its action; opened with any other value, the screen
                // finishes straight away.
                if (isFrom == NO_SOURCE) {
                    AppUtils.showYesNoDialog(
                        this@SubscriptionPlanActivity,
                        message = getString(R.string.lbl_exit),
                        function = SubscriptionFinishAction(this@SubscriptionPlanActivity)
                    )
                } else {
                    finish()
                }

            }
        })

        binding.setPlanModel(viewModel)

        binding.lifecycleOwner = this@SubscriptionPlanActivity
        app.extensions.Analytics.logEvent(analytics.core.Analytics.instance, EventNames.subscriptionScreenIn.value)

        isFrom = intent.getIntExtra("is_from", NO_SOURCE)
        sourceName = intent.getStringExtra("source_name").toString()

        // Offline, no dialog is shown and no plans are fetched.
        if (AppUtils.isNetworkAvailable(this)) {
            // The dialog is stored in the shared LoadingDialogManager, so other screens can find
            // and dismiss it.
            LoadingDialogManager.progressDialog = ProgressDialog(this)
            LoadingDialogManager.progressDialog!!.setCancelable(false)
            LoadingDialogManager.progressDialog!!.setCanceledOnTouchOutside(false)
            LoadingDialogManager.progressDialog?.setCancelable(false)
            if (LoadingDialogManager.progressDialog != null
                && !LoadingDialogManager.progressDialog!!.isShowing
            ) LoadingDialogManager.progressDialog?.show()
            // The size is applied after show, making the dialog window fill the screen.
            LoadingDialogManager.progressDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Requests plans with the "active" filter; the observer is bound to this activity's
            // lifecycle.
            val mResult = viewModel.fetchPlans("active")
            mResult.observe(this@SubscriptionPlanActivity, PlansResponseObserver(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // End the billing client connection
        viewModel.billingLifecycle?.endConnection()
    }

    override fun onResume() {
        super.onResume()
        UXCam.resumeScreenRecording();
    }

    companion object {
        /**
         * Default for the "is_from" extra; only this value makes exit ask for confirmation.
         */
        const val NO_SOURCE = -1
    }

}
