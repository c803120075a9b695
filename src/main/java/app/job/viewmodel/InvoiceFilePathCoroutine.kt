package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

/**
 * Writes the invoice file path for the job into customerName; a missing job entity looks up id 0.
 */
internal suspend fun InvoiceFilePathCoroutine(viewModel: JobInvoiceViewModel) {
    val localHelper = MyBaseApp.instance.lHelper
    viewModel.customerName = localHelper.getInvoiceFilePath(
        viewModel.invoiceState.value?.jobEntity?.jId ?: 0,
        0
    )
}
