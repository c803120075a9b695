/*
 * When the returned result is RESULT_OK, re-assigns the current branch selection to re-trigger
 * branch filtering and calls loadPlanData; cancelled or other results change nothing.
 */
package app.staff.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult

class OkResultRefreshListener(private val owner: StaffFragment) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            owner.staffViewModel.branchSelection.value = owner.staffViewModel.branchSelection.value
            owner.staffViewModel.loadPlanData()
        }
    }
}
