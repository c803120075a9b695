package app.settings.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.settings.ui.CreateNewBranchActivity

/**
 * Result of the sign-up a guest is sent to after reaching the guest branch limit: once signed up
 * (RESULT_OK) the guest limit no longer applies; any other result leaves it in place.
 */
class BranchLimitListener(private val activity: CreateNewBranchActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.guestUser = null
        }
    }
}
