/*
 * Handles a profile image upload for the branch head screen. On success it stores the returned
 * image name in the view model and then saves the branch head, so the save carries the new image.
 * When it is handed the failed files, it flags the failure in the view model, dismisses and clears
 * the shared progress dialog if it is showing, and shows an error dialog.
 */
package app.settings.listeners

import app.storage.upload.ImageUploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity
import java.io.File

class ImageUploadCallback(private val activity: BranchHeadProfileActivity) : ImageUploadListener {

    override fun onFilesReady(failedFiles: ArrayList<File>) {
        activity.viewModel.imageUploadFailed().value = true
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }

        AppUtils.showOkDialog2(
            activity,
            message = activity.getString(R.string.msg_error_upload_image)
        )
    }

    // Progress is not shown; the full-screen progress dialog stays up until the save answers.
    override fun onProgress(progress: Int) {}

    override fun onSuccess(imageName: String) {
        activity.viewModel.profileImageName = imageName
        activity.saveBranchHead()
    }
}
