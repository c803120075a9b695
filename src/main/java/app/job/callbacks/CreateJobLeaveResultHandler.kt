package app.job.callbacks

import field.service.schedule.management.software.job.ui.CreateJobActivity

class CreateJobLeaveResultHandler(private val activity: CreateJobActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Choice 1 confirms and submits the job; any other value closes the screen without
        // submitting.
        if (it == 1) {
            activity.viewModel.isConfirmed.value = true
            activity.submitJob()
        } else {
            activity.finishScreen(true)
        }
    }
}
