/*
 * When invoked as a no-argument callback, sets RESULT_OK on the create-sub-service activity and
 * then finishes it.
 */
package app.subservice.ui

import android.app.Activity
import field.service.schedule.management.software.services.ui.CreateSubServiceActivity

class FinishWithResultAction(private val activity: CreateSubServiceActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
