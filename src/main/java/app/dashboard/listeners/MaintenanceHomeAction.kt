/*
 * Used as a no-argument callback by MaintenanceActivity.
 */
package app.dashboard.listeners

import android.content.Intent
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.dashboard.ui.MaintenanceActivity

/**
 * Opens HomeActivity and finishes the activities of this task.
 */
class MaintenanceHomeAction(private val activity: MaintenanceActivity) : () -> Unit {
    override fun invoke() {
        Intent(activity, HomeActivity::class.java).apply {
            // The is_from extra of 1 travels with the intent to HomeActivity.
            putExtra("is_from", 1)
            activity.startActivity(this)
            // finishAffinity is called after startActivity, so HomeActivity is launched before
            // this task's activities close.
            activity.finishAffinity()
        }
    }
}
