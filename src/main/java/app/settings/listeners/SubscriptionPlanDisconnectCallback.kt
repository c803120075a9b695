/*
 * Re-runs initBillingClient on the view model's billing lifecycle when invoked, skipping the call
 * if that lifecycle is null.
 */
package app.settings.listeners

import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

class SubscriptionPlanDisconnectCallback(private val activity: SubscriptionPlanActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.billingLifecycle?.initBillingClient()
    }
}
