/*
 * Sets the subscription plan activity's result to OK and then finishes it, returning that result
 * to the caller.
 */
package app.settings.listeners

import android.app.Activity
import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

class SubscriptionPlanFinishCallback(private val activity: SubscriptionPlanActivity) : () -> Unit {
    override fun invoke() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
