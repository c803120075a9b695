/*
 * On an OK activity result, writes the branch selection back to its own value so its observers can
 * run again, then reloads plan data; other result codes are ignored.
 */
package app.staff.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult

class OkResultRefreshHandler(private val owner: StaffFragment) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            owner.staffViewModel.branchSelection.value = owner.staffViewModel.branchSelection.value
            owner.staffViewModel.loadPlanData()
        }
    }
}
