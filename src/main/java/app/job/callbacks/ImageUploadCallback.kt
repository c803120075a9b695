/*
 * Listens for the end of a job image upload and updates the attachments fragment. A failure closes
 * the shared loading dialog and shows an upload error. Arriving URLs replace the image entries in
 * the view model and redraw the images.
 */
package app.job.callbacks

import app.storage.upload.UploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import java.io.File

class ImageUploadCallback(
    private val fragment: JobAttachmentsFragment
) : UploadListener {

    /**
     * Shows the error whenever it is called, without reading the failed list, and clears the
     * holder so no one reuses the dismissed dialog.
     */
    override fun onFilesReady(failedFiles: ArrayList<File>) {
        if (LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        AppUtils.showOkDialog2(
            fragment.requireActivity(),
            message = fragment.getString(R.string.msg_error_upload_image)
        )
    }

    override fun onUrlsReady(imageName: ArrayList<String>) {
        // Keeps only entries containing "documents/" and drops null and image entries, so the new
        // URLs replace the old images instead of adding to them.
        fragment.viewModel.attachments.removeAll { it?.contains("documents/") != true }
        fragment.viewModel.attachments.addAll(imageName)
        fragment.refreshImages()
    }
}
