/*
 * Opens SubscriptionPlanActivity with is_from set to 0 and a source name, handing the intent to
 * the fragment's launchForResult so an OK return refreshes branch filtering and plan data.
 */
package app.staff.listeners

import android.content.Intent
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

class OpenSubscriptionPlanAction(private val owner: StaffFragment) : () -> Unit {

    override fun invoke() {
        Intent(owner.context, SubscriptionPlanActivity::class.java).apply {
            putExtra("is_from", 0)
            putExtra("source_name", "Upgrade Popup")
            owner.launchForResult(this, OkResultRefreshHandler(owner))
        }
    }
}
