/*
 * Passes each selected file, with the activity, to JobInvoiceActivity.uploadLogoFile.
 */
package app.job.callbacks

import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import java.io.File

/**
 * Callback for file selection in JobInvoiceActivity.
 */
class JobInvoiceFileCallback(
    private val activity: JobInvoiceActivity
) : (File) -> Unit {
    override fun invoke(invoiceFile: File) {
        JobInvoiceActivity.uploadLogoFile(activity, invoiceFile)
    }
}
