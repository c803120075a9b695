package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.util2.AppUtils

/** When the plan's user limit is reached, shows the plan-limit dialog whose action opens the plans. */
class PlanErrorObserver(private val fragment: DashboardFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        val context = fragment.context ?: return
        AppUtils.showTrialExpiredDialog(
            context,
            true,
            DashboardTransitionListener.UpgradeSubscriptionAction(fragment)
        )
    }
}
