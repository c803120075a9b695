package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

/**
 * Writes the invoice file path for the job into invoiceFilePath; a missing job entity looks up id 0.
 */
internal suspend fun InvoiceFilePathCoroutine(viewModel: JobInvoiceViewModel) {
    val localHelper = MyBaseApp.instance.lHelper
    viewModel.invoiceFilePath = localHelper.getFilePath(
        viewModel.invoiceState.value?.jobEntity?.id ?: 0,
        0
    )
}
