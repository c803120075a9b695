package app.staff.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import kotlinx.coroutines.launch

class AdminStaffDetailsResultHandler(private val activity: AdminStaffDetailsActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if ((result.resultCode == Activity.RESULT_OK)) {
            // The user is reloaded before the plan data so setPlanData sees the updated user.
            activity.viewModel.currentUser = activity.viewModel.loadUser()
            // Runs in the view model scope, so the work is cancelled when that view model is
            // cleared.
            activity.viewModel.viewModelScope.launch { activity.viewModel.setPlanData() }
        }
    }
}
