/*
 * Ends onboarding by storing "is_steps_completed" = true, then starting HomeActivity.
 * finishAffinity closes this activity and those beneath it in the task, so Back cannot return to
 * the welcome flow.
 */
package app.dashboard.listeners

import android.content.Intent
import app.util2.PreferenceUtils
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.dashboard.ui.WelcomeUserActivity

class WelcomeFinishStepsAction(private val activity: WelcomeUserActivity) : () -> Unit {
    override fun invoke() {
        PreferenceUtils.save(
            activity.viewModel.preferences,
            "is_steps_completed",
            true
        )
        val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
        activity.finishAffinity()
    }
}
