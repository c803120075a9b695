/*
 * Handles the path of a chosen or produced file together with a request code. A non-empty path is
 * stored as an absolute path in the view model. Then the activity either refetches company
 * templates when a refresh is pending, or dismisses any showing progress dialog and opens the file
 * as a PDF. An empty path only dismisses the dialog.
 */
package app.job.form.ui

import android.net.Uri
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import app.extensions.Analytics
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity
import kotlin.jvm.internal.Lambda
import java.io.File

class FilePickedCallback(
    private val activity:ViewJobFormActivity
) : Lambda<Unit>(2) ,Function2<String, Int, Unit>{

    override fun invoke(pdfPath:String,requestCode:Int) {
        if (pdfPath.isNotEmpty()) {
            val file = File(Uri.parse(pdfPath).path?:"")
            activity.viewModel.localPath = file.absolutePath

            // In this branch the progress dialog is left as it is and the file is not opened.
            if (activity.viewModel.pendingTemplateRefresh) {
                activity.fetchCompanyTemplates(false)
            } else {

                LoadingDialogManager.progressDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                        // The shared reference is cleared only when the dialog was showing. A
                        // dialog that is not showing stays stored.
                        LoadingDialogManager.progressDialog = null
                    }
                }
                if (pdfPath.isNotEmpty()) {
                    //here pdfPath is actual path of file
                    val file = File(Uri.parse(pdfPath).path?:"")
                    AppUtils.openPdf(
                        activity,
                        Analytics.getFileUri(file, activity)
                    )
                }
            }
        } else {
            LoadingDialogManager.progressDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                    LoadingDialogManager.progressDialog = null
                }
            }
        }
    }
}
