package app.job.callbacks

import androidx.lifecycle.Observer
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobHistoryDetailActivity

/** Keeps the history screen's job (with its customer) current as the stored job changes. */
class JobHistoryDataObserver(private val activity: JobHistoryDetailActivity) : Observer<JobWithCustomerModel?> {
    override fun onChanged(value: JobWithCustomerModel?) {
        activity.viewModel.jobLiveData.value = value
    }
}
