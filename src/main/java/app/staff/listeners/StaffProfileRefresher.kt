/*
 * Opens the service selection screen through the profile activity each time it is invoked.
 */
package app.staff.listeners

import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

class StaffProfileRefresher(private val activity : StaffProfileCreateActivity) : Function0<Unit> {
    override fun invoke() {
        activity.openServiceSelection()
    }
}
