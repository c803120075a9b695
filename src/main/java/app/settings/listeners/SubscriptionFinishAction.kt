/*
 * Closes the subscription screen plus the same-affinity activities below it, opening nothing else.
 */
package app.settings.listeners

import field.service.schedule.management.software.settings.ui.SubscriptionPlanActivity

class SubscriptionFinishAction(private val activity: SubscriptionPlanActivity) : () -> Unit {
    override fun invoke() {
        activity.finishAffinity()
    }
}
