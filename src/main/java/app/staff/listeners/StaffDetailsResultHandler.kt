package app.staff.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity
import kotlinx.coroutines.launch

/**
 * Back from the plan screen opened by the staff limit prompt: after an upgrade (RESULT_OK) the
 * user and the plan's limits are loaded again, so the next status change is checked against them.
 */
class StaffDetailsResultHandler(private val activity: StaffDetailsActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val viewModel = activity.viewModel
            viewModel.user = viewModel.loadUser()
            viewModel.viewModelScope.launch {
                viewModel.planInfo = MyBaseApp.instance.lHelper.scheduleDao
                    .loadSubscriptionPlan(viewModel.user?.subscriptionDetail?.planCode ?: "")
            }
        }
    }
}
