package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

class JobNotesCustomerIdCoroutine(private val viewModel: JobNotesViewModel) {
    suspend fun run() {
        // Falls back to 0 when the repository finds no mapping for customerId.
        viewModel.resolvedCustomerId = MyBaseApp.instance.lHelper.getCustomerId(viewModel.customerId) ?: 0
    }

}
