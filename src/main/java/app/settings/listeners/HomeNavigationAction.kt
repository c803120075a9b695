/*
 * Opens the home screen with an "is_from" extra of 2, then finishes the subscription screen
 * together with the activities below it that share its affinity.
 */
package app.settings.listeners

import android.content.Intent
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

class HomeNavigationAction(
    private val activity: SubscriptionPlanActivity
) : () -> Unit {

    override fun invoke() {
        activity.startActivity(Intent(activity, HomeActivity::class.java).apply {
            putExtra("is_from", 2)
        })
        activity.finishAffinity()
    }
}
