package app.job.callbacks

import field.service.schedule.management.software.job.ui.CreateVisitActivity

/** Closes the create-visit screen once the "visit created" alert is dismissed (the result is already RESULT_OK). */
class CreateVisitSuccessListener(private val activity: CreateVisitActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
