/*
 * Closes AssignBranchHeadActivity as soon as the launched screen returns, whatever its result code
 * or data.
 */
package app.settings.listeners

import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.settings.ui.AssignBranchHeadActivity

class FinishOnResultCallback(
    private val activity: AssignBranchHeadActivity
) : Function1<ActivityResult, Unit> {
    override fun invoke(result: ActivityResult) {
        activity?.finish()
    }
}
