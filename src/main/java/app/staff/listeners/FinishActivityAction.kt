/*
 * Wraps a StaffDetailsActivity as a no-argument callback that finishes that activity when invoked.
 */
package app.staff.listeners

import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

internal class FinishActivityAction(private val activity: StaffDetailsActivity) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
