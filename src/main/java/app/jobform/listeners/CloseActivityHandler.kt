/*
 * Callback that closes the job form activity by calling finish on it.
 */
package app.jobform.listeners

import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class CloseActivityHandler(
    val activity: JobFormActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
