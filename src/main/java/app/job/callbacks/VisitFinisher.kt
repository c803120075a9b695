/*
 * Callback that only finishes the create-visit activity when invoked.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.ui.CreateVisitActivity

class VisitFinisher(
    private val activity: CreateVisitActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
