package app.staff.listeners

import android.app.Activity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

/**
 * OK of the "staff created/updated" alert: the form closes and its caller gets RESULT_OK, so the
 * staff list can refresh.
 */
class DialogOkAction(private val activity: StaffProfileCreateActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
