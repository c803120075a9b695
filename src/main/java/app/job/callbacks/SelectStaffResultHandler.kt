/*
 * Handles the result of the subscription screen opened by SubscriptionUpgradeAction: on RESULT_OK
 * it calls setPlanData on the view model, and other results do nothing.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.SelectFieldStaffActivity

class SelectStaffResultHandler(private val activity: SelectFieldStaffActivity) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.setPlanData()
        }
    }
}
