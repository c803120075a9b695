/*
 * Closes the authorities screen with RESULT_OK so the launching screen's result callback sees a
 * success code.
 */
package app.staff.listeners

import android.app.Activity
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity

class FinishWithResultAction(private val activity: AdminAuthoritiesActivity) : () -> Unit {

    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
