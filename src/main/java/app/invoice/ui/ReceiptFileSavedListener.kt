/*
 * Handles the result of saving a receipt file. It first closes the shared loading dialog if it is
 * showing. For a non-empty path, it records the file against the current job id (0 when none is
 * loaded), keeps the absolute path on the activity's view model, and shares it for the given
 * position. An empty path only dismisses the dialog.
 */
package app.invoice.ui

import android.net.Uri
import app.extensions.Analytics
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.invoice.ui.JobReceiptActivity
import java.io.File

class ReceiptFileSavedListener(private val activity: JobReceiptActivity) : (String, Int) -> Unit {
    override fun invoke(path: String, position: Int) {
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog!!.isShowing) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }

        if (path.isNotEmpty()) {
            // The path is parsed as a URI, so a file: string yields its path part. A URI with no
            // path falls back to an empty file name.
            val file = File(Uri.parse(path).path ?: "")
            MyBaseApp.instance.lHelper.saveFilePath(
                activity.viewModel.getReceiptsLiveData().value?.jobEntity?.id ?: 0,
                file.absolutePath,
                1
            )
            activity.viewModel.filePath = file.absolutePath
            activity.shareReceipt(position, Analytics.getFileUri(file, activity))
        }
    }
}
