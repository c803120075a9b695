package app.job.callbacks

import androidx.lifecycle.Observer
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity

/**
 * Receives the parent job of the shown visit (the source VisitDetailsModelObserver adds) and
 * publishes it as the view model's selected job, which the "Job" tab shows.
 */
class BranchLoadCoroutine(private val activity: JobVisitDetailsActivity) : Observer<JobWithCustomerModel?> {
    override fun onChanged(value: JobWithCustomerModel?) {
        if (value != null) activity.viewModel.selectedJob.value = value
    }
}
