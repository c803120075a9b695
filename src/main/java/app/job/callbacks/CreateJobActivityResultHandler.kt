/*
 * Handles the result of an activity launched from CreateJobActivity: on RESULT_OK it clears the
 * view model's pendingSelection, and any other result code leaves it unchanged.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.CreateJobActivity

class CreateJobActivityResultHandler(private val activity: CreateJobActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.pendingSelection = null
        }
    }
}
