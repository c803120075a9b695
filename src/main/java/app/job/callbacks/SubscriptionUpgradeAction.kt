/*
 * Opens SubscriptionPlanActivity from the staff picker with is_from set to 0 and the source name
 * Upgrade Popup. It launches through launchForResult so that SelectStaffResultHandler can refresh
 * the plan data when the screen returns RESULT_OK.
 */
package app.job.callbacks

import android.content.Intent
import field.service.schedule.management.software.job.ui.SelectFieldStaffActivity
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

class SubscriptionUpgradeAction(private val activity: SelectFieldStaffActivity) : () -> Unit {

    override fun invoke() {
        val intent = Intent(activity, SubscriptionPlanActivity::class.java)
        intent.putExtra("is_from", 0)
        intent.putExtra("source_name", "Upgrade Popup")
        activity.launchForResult(intent, SelectStaffResultHandler(activity))
    }
}
