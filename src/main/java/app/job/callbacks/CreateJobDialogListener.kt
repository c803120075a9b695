package app.job.callbacks

import field.service.schedule.management.software.job.ui.CreateJobActivity

/**
 * Closing the "job updated" alert leaves the edit screen and tells the opener that the job
 * changed.
 */
class CreateJobDialogListener(private val activity: CreateJobActivity) : () -> Unit {
    override fun invoke() {
        activity.finishScreen(true)
    }
}
