package app.settings.listeners

import app.callbacks.ImageSourceListener
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The chooser dialog is dismissed before each source is opened so it is not left behind the
 * picker.
 */
class ImagePickerOptionsListener(private val dialog: BottomSheetDialog, private val activity:BranchHeadProfileActivity) : ImageSourceListener {

    override fun onCameraSelected() {
        dialog.dismiss()
        activity.pickImage(activity.cameraRequestCode) { file ->
            activity.updateProfileImage(file)
        }
    }

    override fun onGallerySelected() {
        dialog.dismiss()
        // Request code 0 selects the gallery; the camera uses cameraRequestCode.
        activity.pickImage(0) { file ->
            activity.updateProfileImage(file)
        }
    }

    override fun onCancelled() {
        dialog.dismiss()
    }
}
