/*
 * Dispatches the invoice menu choice. Options 0 and 1 pick a logo image. Option 2 shows progress
 * and uploads an empty logo value. Other values are ignored.
 */
package app.job.callbacks

import app.util2.LoadingDialogManager
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

class InvoiceMenuHandler(private val activity: JobInvoiceActivity) : (Int) -> Unit {
    override fun invoke(option: Int) {
        when (option) {
            // Option 0 picks from the camera (mode 0) with JobInvoiceFileCallback; option 1 from the
            // gallery (mode 1).
            0 -> activity.pickImage(0, true, JobInvoiceFileCallback(activity))
            // Gallery results go straight to uploadLogoFile instead of through a callback class.
            1 -> activity.pickImage(1, true) { file ->
                JobInvoiceActivity.uploadLogoFile(activity, file)
            }

            2 -> {
                LoadingDialogManager.showProgress(activity)
                JobInvoiceActivity.uploadCompanyLogo(activity, "")
            }

            else -> {}
        }
    }
}
