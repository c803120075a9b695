/*
 * Handles the non-profile photo source sheet. Each choice first dismisses the dialog; camera or
 * gallery then launches pickImage and routes the result to onImageSelected with isProfileImage set
 * to false. Cancel only dismisses the sheet. Apart from that flag, the code matches
 * CroppedPhotoSheetListener.
 */
package app.staff.listeners

import app.common.ImageSourceListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

class PhotoSheetListener(
    private val dialog: BottomSheetDialog,
    private val activity: StaffProfileCreateActivity
) : ImageSourceListener {
    override fun onCameraSelected() {
        dialog.dismiss()
        activity.pickImage(0, true) {
            activity.onImageSelected(
                it,
                isProfileImage = false
            )
        }
    }

    override fun onGallerySelected() {
        dialog.dismiss()
        // pickImage: 0 is the camera, defaultFlag (1) the gallery.
        activity.pickImage(activity.defaultFlag, true) {
            activity.onImageSelected(
                it,
                isProfileImage = false
            )
        }
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
