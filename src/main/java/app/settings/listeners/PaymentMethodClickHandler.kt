/*
 * Handles a tap on a payment-method row in PaymentMethodsActivity by toggling that method in the
 * view model's enabledMethods collection and then reloading company branches. Cash is never
 * toggled; tapping it only shows a dialog. Check and Stripe are stored under lowercase keys, while
 * any other method is stored under its serviceName unchanged. Enabling Stripe does not change
 * enabledMethods here: it configures the Stripe SDK with the branch's publishable key, opens
 * StripeConnectActivity and hands the result to StripeToggleResultHandler.
 */
package app.settings.listeners

import android.content.Intent
import app.extensions.Analytics
import field.service.schedule.management.software.BuildConfig
import app.util2.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stripe.android.PaymentConfiguration
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import field.service.schedule.management.software.settings.ui.StripeConnectActivity
import app.settings.model.PaymentBean
import java.util.Locale

class PaymentMethodClickHandler(
    private val activity: PaymentMethodsActivity
) : (PaymentBean) -> Unit {
    /**
     * Because the class is itself a (PaymentBean) -> Unit function, an instance can be passed
     * wherever a row-click listener of that type is expected.
     */
    override fun invoke(bean: PaymentBean) {
        when (bean.serviceName) {
            "Cash" -> {
                AppUtils.showOkDialog2(
                    activity,
                    message = activity.getString(R.string.msg_default_payment_method)
                )
            }

            "Check" -> {
                // Locale.US keeps the key as "check" on every device locale, and the same key is
                // used to check, remove and add, so each tap flips the state.
                if (activity.viewModel.enabledMethods.contains("Check".lowercase(Locale.US))) {
                    activity.viewModel.enabledMethods.remove("Check".lowercase(Locale.US))
                    activity.loadCompanyBranches()
                } else {
                    activity.viewModel.enabledMethods.add("Check".lowercase(Locale.US))
                    activity.loadCompanyBranches()
                }
            }

            "Stripe" -> {
                if (activity.viewModel.enabledMethods.contains("Stripe".lowercase(Locale.US))) {
                    activity.viewModel.enabledMethods.remove("Stripe".lowercase(Locale.US))
                    activity.loadCompanyBranches()
                } else {
                    // A failed init is logged, to Crashlytics only in live builds, and then
                    // swallowed, so StripeConnectActivity is still launched.
                    try {
                        // Live builds use the branch's live publishable key, other builds the test key.
                        PaymentConfiguration.init(
                            activity, if (isLive()) {
                                activity.viewModel.getBranchLiveData().value?.stripeLivePubishableKey.orEmpty()
                            } else {
                                activity.viewModel.getBranchLiveData().value?.stripeTestPubishableKey.orEmpty()
                            }
                        )
                    } catch (e: Exception) {
                        if (isLive()) Analytics.logException(
                            FirebaseCrashlytics.getInstance(), arrayOf("==> Stripe PaymentConfiguration.init"), e
                        )
                        e.printStackTrace()
                    }
                    val intent = Intent(activity, StripeConnectActivity::class.java)
                    // The branch id is read from the current LiveData value and is null if no
                    // branch has loaded yet.
                    intent.putExtra(
                        "branch_id",
                        activity.viewModel.getBranchLiveData().value?.id
                    )
                    activity.launchForResult(intent, StripeToggleResultHandler(activity))
                }
            }

            else -> {
                // Other methods are matched case-sensitively on serviceName, unlike Check and
                // Stripe, which are lowercased.
                if (activity.viewModel.enabledMethods.contains(bean.serviceName)) {
                    activity.viewModel.enabledMethods.remove(bean.serviceName)
                    activity.loadCompanyBranches()
                } else {
                    activity.viewModel.enabledMethods.add(bean.serviceName)
                    activity.loadCompanyBranches()
                }
            }
        }
    }

    /** Same live-mode test as ConfirmPaymentCardActivity: release build against the production API. */
    private fun isLive() = BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true) &&
        "https://api2.service-app.example/api/v1/".contains("api2.service-app.example")
}
