package app.job.callbacks

import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity

/**
 * Replaces the view model's jobs with a mutable list of the visits found using previousIndex as
 * the job id.
 */
internal suspend fun JobFinishedSuccessfulActivity.loadFinishedJobs() {
    val previousValue = viewModel
    previousValue.jobs = previousValue.getVisitByJobId(previousValue.previousIndex).toMutableList()
}
