/*
 * Handles the image-source bottom sheet. Cancel only dismisses the sheet, while camera or gallery
 * dismisses it and asks the activity for an image. An existing file raises localAttachmentCount
 * before it reaches the callback, so the later upload can count it down.
 */
package app.jobform.listeners

import app.common.ImageSourceListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import java.io.File

class UploadImagePickerCallback(
    private val dialog: BottomSheetDialog,
    private val activity: JobFormActivity,
    private val callback: (File) -> Unit
) :
    ImageSourceListener {
    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onCameraSelected() {
        dialog.dismiss()
        activity.pickImage(activity.cameraOption) { imageFile ->
            if (imageFile.exists()) {
                activity.localAttachmentCount++
                callback(imageFile)
            }
        }
    }

    override fun onGallerySelected() {
        dialog.dismiss()
        activity.pickImage(1) { imageFile ->
            if (imageFile.exists()) {
                activity.localAttachmentCount++
                callback(imageFile)
            }
        }
    }
}
