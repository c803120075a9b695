package app.staff.listeners

import app.storage.upload.UploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import java.io.File

/**
 * Result of uploading the staff member's new identity proofs. On success the local paths are
 * replaced by the uploaded names and the save goes on (profile picture, then the staff record);
 * on failure nothing is saved and the save button is enabled again.
 */
class StaffUploadCallback(private val activity: StaffProfileCreateActivity) : UploadListener {

    override fun onUrlsReady(successList: ArrayList<String>) {
        val names = activity.staffViewModel.categoryNames
        // Keep the proofs already on the server and the add slot; drop the local files just sent.
        names.removeAll { it != null && !it.startsWith("documents/") }
        names.addAll(successList)
        activity.uploadProfileImageAndSave()
    }

    override fun onFilesReady(successList: ArrayList<File>) {
        activity.staffViewModel.loading.value = true
        if (LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        AppUtils.showOkDialog2(activity, message = activity.getString(R.string.msg_error_upload_image))
    }
}
