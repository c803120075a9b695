/*
 * Handles the outcome of the customer profile image upload. On success, it stores the returned
 * image name on the customer in the view model and moves on to uploading attachments or submitting
 * the customer. When files fail, it re-enables input, closes and clears the shared progress
 * dialog, and shows an upload error.
 */
package app.ui.callbacks

import app.storage.upload.ImageUploadListener
import app.util2.AppUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import java.io.File

class ImageUploadCallback(val activity: CreateOrEditCustomerActivity) : ImageUploadListener {

    override fun onSuccess(imageName: String) {
        // If customerLiveData holds no value, the image name is not stored anywhere.
        activity.getViewModel().customerLiveData.value?.profileImage = imageName
        // More than one entry in names means attachments are still to upload; otherwise the
        // customer is submitted directly.
        if (activity.getViewModel().names.size > 1) {
            activity.uploadAttachments()
        } else {
            activity.submitCustomer()
        }
    }

    override fun onProgress(percent: Int) {

    }

    override fun onFilesReady(failedFiles: java.util.ArrayList<File>) {
        activity.getViewModel().enabledLiveData.value = true

        // Clearing the holder to null lets later code see that no dialog is open.
        if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == true) {
            LoadingDialogManager.progressDialog?.dismiss()
            LoadingDialogManager.progressDialog = null
        }
        AppUtils.showOkDialog2(
            activity,
            message = activity.getString(R.string.msg_error_upload_image)
        )
    }

}
