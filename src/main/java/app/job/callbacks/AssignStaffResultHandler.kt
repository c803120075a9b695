/*
 * When the launched screen returns RESULT_OK, staff for the category are reloaded and observed
 * with AssignStaffObserver; any other result code is ignored.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.AssignStaffActivity

class AssignStaffResultHandler(private val activity: AssignStaffActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.getStaffByCategory()?.observe(activity, AssignStaffObserver(activity))
        }
    }

}
