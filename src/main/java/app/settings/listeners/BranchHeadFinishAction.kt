/*
 * Invoked as a no-argument function, sets the branch head profile activity's result to OK and then
 * finishes it.
 */
package app.settings.listeners

import android.app.Activity
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity

class BranchHeadFinishAction(
    private val activity: BranchHeadProfileActivity
) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
