/*
 * Receives image upload events for the invoice screen. A successful upload passes the uploaded
 * image name to JobInvoiceActivity.uploadCompanyLogo, and progress updates are ignored.
 */
package app.job.callbacks

import app.storage.upload.ImageUploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import java.io.File

class JobInvoiceUploadCallback(private val activity: JobInvoiceActivity) : ImageUploadListener {
    override fun onProgress(percentage: Int) {
    }

    override fun onSuccess(imageName: String) {
        JobInvoiceActivity.uploadCompanyLogo(
            activity, imageName
        )
    }

    /**
     * Runs with the files that failed to upload. Any progress dialog that is showing is dismissed
     * and cleared from LoadingDialogManager before the upload error dialog appears.
     */
    override fun onFilesReady(failedFiles: ArrayList<File>) {
        val dialog = LoadingDialogManager.progressDialog
        if (dialog != null && dialog.isShowing) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        AppUtils.showOkDialog2(
            activity,
            message = activity.getString(R.string.msg_error_upload_image)
        )
    }
}
