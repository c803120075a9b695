package app.base

import android.content.Intent
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

// Opens the subscription plan screen from an activity and runs onResult on a successful result
class SubscriptionPlanLauncher(
    private val host: BaseActivity,
    private val onResult: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val intent = Intent(host, SubscriptionPlanActivity::class.java).apply {
            putExtra("is_from", 0)
            putExtra("source_name", "Upgrade Popup")
        }
        // The result is delivered through the host's single launcher, replacing any pending
        // callback there.
        host.launchForResult(intent, SubscriptionResultCallback(onResult))
    }
}
