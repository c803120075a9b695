package app.dashboard.listeners

import android.view.View

/** The trial banner's upgrade tap: opens the plan screen, as the trial-expired dialog does. */
class UpgradeClickListener(private val fragment: DashboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        DashboardTransitionListener.UpgradeSubscriptionAction(fragment).invoke()
    }
}
