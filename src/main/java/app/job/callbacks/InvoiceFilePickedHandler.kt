/*
 * Handles the path returned after an invoice file is produced. It first dismisses and clears the
 * shared loading dialog. For a non-empty path, it records the absolute path under the view model's
 * page index, stores it on the view model, and opens it as a PDF through a file URI.
 */
package app.job.callbacks

import android.net.Uri
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import java.io.File

class InvoiceFilePickedHandler(private val activity: JobInvoiceActivity) : (String, Int) -> Unit {

    override fun invoke(file: String, id: Int) {
        // Close the loading dialog if it is still showing
        val loadingDialog = LoadingDialogManager.progressDialog
        if (loadingDialog != null && loadingDialog.isShowing) {
            LoadingDialogManager.progressDialog?.dismiss()
            // Clearing the shared reference stops a later caller from dismissing the same dialog
            // again.
            LoadingDialogManager.progressDialog = null
        }
        // With an empty path only the dialog is closed and nothing is saved or opened.
        if (file.isNotEmpty()) {
            val imageUri = Uri.parse(file)
            val document = File(imageUri.path ?: "")
            MyBaseApp.instance.lHelper.saveFilePath(activity.viewModel.pageIndex, document.absolutePath, 0)
            activity.viewModel.invoiceFilePath = document.absolutePath
            AppUtils.openPdf(activity, app.extensions.Analytics.getFileUri(document, activity))
        }
    }
}
