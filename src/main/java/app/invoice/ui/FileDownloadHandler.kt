/*
 * Acts as a callback that takes a downloaded file path and an email id. It closes the shared
 * loading dialog, then either records the file against the current contract and shares it, or
 * shows an error toast when the path is empty.
 */
package app.invoice.ui

import android.net.Uri
import app.extensions.toUri
import field.service.schedule.management.software.base.MyBaseApp
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.invoice.ui.ContractReceiptActivity
import java.io.File

class FileDownloadHandler(private val activity: ContractReceiptActivity) : (String, Int) -> Unit {
    override fun invoke(path: String, emailId: Int) {
        // The dialog is set to null after dismissing, so a later call finds nothing showing.
        if (LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        if (path.isNotEmpty()) {

            val uri = Uri.parse(path)
            val filePath: String = uri?.path ?: ""
            val fileUri = File(filePath)
            val id = activity.viewModel.getInvoiceDetail().value?.contractEntity?.id ?: 0
            // The id falls back to 0 when no invoice detail is loaded, and the path is saved
            // before the file is shared.
            MyBaseApp.instance.lHelper.saveFilePath(id, fileUri.absolutePath, 1)
            activity.viewModel.filePath = fileUri.absolutePath

            activity.shareFile(emailId, fileUri.toUri(activity))
        } else {
            AppUtils.showToast(activity, "Something went wrong.Sorry we are not able to download this file.")
        }
    }
}
