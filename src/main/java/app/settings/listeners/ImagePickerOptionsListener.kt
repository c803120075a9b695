package app.settings.listeners

import app.common.ImageSourceListener
import field.service.schedule.management.software.settings.ui.BranchHeadProfileActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The chooser dialog is dismissed before each source is opened so it is not left behind the
 * picker.
 */
class ImagePickerOptionsListener(private val dialog: BottomSheetDialog, private val activity:BranchHeadProfileActivity) : ImageSourceListener {

    override fun onCameraSelected() {
        dialog.dismiss()
        // BaseActivity.pickImage: id 0 is the camera path (asks for CAMERA permission first).
        activity.pickImage(CAMERA_ID) { file ->
            BranchHeadProfileActivity.updateProfileImage(activity, file)
        }
    }

    override fun onGallerySelected() {
        dialog.dismiss()
        // Any non-zero id goes straight to the file picker, with the id as its request code.
        activity.pickImage(GALLERY_ID) { file ->
            BranchHeadProfileActivity.updateProfileImage(activity, file)
        }
    }

    override fun onCancel() {
        dialog.dismiss()
    }

    private companion object {
        const val CAMERA_ID = 0
        const val GALLERY_ID = 1
    }
}
