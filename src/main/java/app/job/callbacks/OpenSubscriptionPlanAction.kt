/*
 * Opens SubscriptionPlanActivity from AssignStaffActivity with is_from set to 0 and a source name.
 * The result goes to a new AssignStaffResultHandler through launchForResult.
 */
package app.job.callbacks

import android.content.Intent
import field.service.schedule.management.software.job.ui.AssignStaffActivity
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

class OpenSubscriptionPlanAction(
    private val activity: AssignStaffActivity
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(activity, SubscriptionPlanActivity::class.java)
        intent.putExtra("is_from", 0)
        intent.putExtra("source_name", "User Limit Reached Popup")
        activity.launchForResult(intent, AssignStaffResultHandler(activity))
    }
}
