/*
 * A no-argument callback that makes MaintenanceActivity run its free trial status check again each
 * time it is invoked.
 */
package app.dashboard.listeners

import field.service.schedule.management.software.dashboard.ui.MaintenanceActivity

class MaintenanceRefreshAction(private val activity: MaintenanceActivity) : () -> Unit {
    override fun invoke() {
        activity.checkFreeTrialStatus()
    }
}
