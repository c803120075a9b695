package app.staff.listeners

import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity

/**
 * Finishes the details activity when it is invoked.
 */
class FinishAdminStaffDetailsAction(
    private val activity: AdminStaffDetailsActivity,
) : () -> Unit {

    override fun invoke() = activity.finish()
}
