/*
 * A no-argument callback that finishes the given CreateRequestActivity.
 */
package app.request.callbacks

import field.service.schedule.management.software.request.ui.CreateRequestActivity

internal class FinishActivityCallback(private val activity: CreateRequestActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
