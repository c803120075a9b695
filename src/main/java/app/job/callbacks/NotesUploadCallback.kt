/*
 * Receives the results of the job notes upload. On success it merges the new file names into the
 * view model's list and sends the notes. On failure it flags the view model, closes any open
 * progress dialog and shows an upload error.
 */
package app.job.callbacks

import app.storage.upload.UploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobNotesActivity
import java.io.File

class NotesUploadCallback(private val activity: JobNotesActivity) : UploadListener {
    override fun onUrlsReady(imageName: ArrayList<String>) {
        // Keep only already uploaded documents, then append the new names
        activity.viewModel.items.removeAll { it?.startsWith("documents/") != true }
        activity.viewModel.items.addAll(imageName)
        activity.sendJobNotes()
    }

    override fun onFilesReady(failedFiles: ArrayList<File>) {
        activity.viewModel.booleanData.value = true
        // Checking isShowing avoids dismissing a dialog that is absent or already closed.
        if(LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.dismissProgress()
        }
        AppUtils.showOkDialog2(activity, message = activity.getString(R.string.msg_error_upload_image))
    }
}
