package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.models.JobWithCustomerModel

class JobNotesCustomerIdCoroutine(private val viewModel: JobNotesViewModel) {
    suspend fun run() {
        // customerId holds the job's id here; falls back to 0 when the job is not stored.
        viewModel.resolvedCustomerId = (MyBaseApp.instance.lHelper.scheduleDao.loadJobWithCustomer(viewModel.customerId) as JobWithCustomerModel?)?.jobEntity?.customerId ?: 0
    }

}
