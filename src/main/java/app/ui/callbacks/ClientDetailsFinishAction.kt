/*
 * Wraps the activity's finish call as a no-argument function for callers that take a Function0.
 */
package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.ClientDetailsActivity

/**
 * Closes the client details screen.
 */
class ClientDetailsFinishAction(
    private val activity: ClientDetailsActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.finish()
    }
}
