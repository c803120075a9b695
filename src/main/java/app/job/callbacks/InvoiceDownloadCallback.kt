package app.job.callbacks

import android.net.Uri
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import com.velrevo.model.JobData
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

/**
 * Downloads the generated invoice PDF from its presigned url; the download receiver of the screen
 * opens it once done. When the download cannot be queued the loader closes and the user is asked
 * to enable the download manager.
 */
class InvoiceDownloadCallback(
    private val jobData: JobData?,
    private val activity: JobInvoiceActivity
) : (String) -> Unit {
    override fun invoke(presignedUrl: String) {
        val fileName = "invoice_${jobData?.invoiceNumber?.substringBefore("#")}_" +
                "${System.currentTimeMillis()}" + ".pdf"
        val result = activity.downloadUtils.enqueueDownload(
            Uri.parse(presignedUrl), fileName,
            activity.getString(R.string.lbl_invoice_pdf), fileName
        )
        if (result == -1L) {
            if (LoadingDialogManager.progressDialog?.isShowing == true) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
            AppUtils.showOkDialog2(activity, message = activity.getString(R.string.msg_download_manager_enable))
        }
    }
}
