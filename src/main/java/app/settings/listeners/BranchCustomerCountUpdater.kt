/*
 * Counts the customers of the screen's branch through the activity's view model and publishes the
 * count with a customer label to extraLiveData; start runs this on the screen's lifecycle scope.
 */
package app.settings.listeners

import androidx.lifecycle.lifecycleScope
import field.service.schedule.management.software.R
import kotlinx.coroutines.launch
import field.service.schedule.management.software.settings.ui.BranchDetailActivity

class BranchCustomerCountUpdater(private val activity: BranchDetailActivity) {
    suspend fun update() {
        val count = activity.viewModel.getCustomerCountByBranch()
        // A count of 0 or 1 takes the singular string, so only counts above 1 are plural.
        activity.viewModel.extraLiveData.value = "$count ${activity.getString(
            if (count > 1) R.string.lbl_customers else R.string.title_customer
        )}"
    }

    /** Runs update on the activity's lifecycle scope, so it stops with the screen. */
    fun start() {
        activity.lifecycleScope.launch { update() }
    }
}
