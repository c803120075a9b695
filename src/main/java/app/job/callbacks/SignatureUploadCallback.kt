package app.job.callbacks

import app.storage.upload.ImageUploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import java.io.File

/**
 * Upload listener for the customer fragment; only success and the end of the batch do anything.
 */
class SignatureUploadCallback(
    private val fragment: CustomerFragment
) : ImageUploadListener {

    override fun onProgress(progress: Int) {
    }

    override fun onSuccess(imageName: String) {
        CustomerFragment.setImageName(fragment, imageName)
    }

    /**
     * Called with the files that failed; it always shows the upload error, even when that list is
     * empty.
     */
    override fun onFilesReady(failedFiles: ArrayList<File>) {
        if (LoadingDialogManager.progressDialog != null && (LoadingDialogManager.progressDialog?.isShowing == true)) {
            LoadingDialogManager.progressDialog?.dismiss()
            // Nulled after dismissing so the shared dialog is not reused.
            LoadingDialogManager.progressDialog = null
        }

        val context = fragment.requireActivity()

        AppUtils.showOkDialog2(
            context,
            message = fragment.getString(R.string.msg_error_upload_image)
        )
    }
}
