/*
 * Answers the image-source sheet for job attachments, and every choice closes the sheet first.
 * Gallery launches a multi-select picker. Camera requests the camera permission, then passes the
 * resulting file's absolute path to addAttachment. Cancel only closes the sheet.
 */
package app.job.callbacks

import android.Manifest
import com.nguyenhoanglam.imagepicker.model.GridCount
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import app.common.ImageSourceListener
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ImageSourceOptions(private val dialog: BottomSheetDialog, private val fragment: JobAttachmentsFragment) : ImageSourceListener {

    override fun onGallerySelected() {
        dialog.dismiss()
        val accountManager = fragment.viewModel.pageLimit
        val selectedImages = fragment.viewModel.attachments
        val nonNullImages = selectedImages.filterNotNull()
        // Only the remaining image slots may be picked
        val number = accountManager - nonNullImages.size
        val imagePickerConfig = ImagePickerConfig(
            statusBarColor = "#000000",
            isLightStatusBar = false,
            isMultipleMode = true,
            isFolderMode = true,
            maxSize = number,
            folderGridCount = GridCount(2, 4),
            imageGridCount = GridCount(3, 5),
        )
        // Nothing is launched while the fragment's imagePicker is null.
        fragment.imagePicker?.launch(imagePickerConfig)
    }

    override fun onCameraSelected() {
        dialog.dismiss()
        val onFileReady: (String) -> Unit = { absolutePath ->
            fragment.addAttachment(absolutePath)
        }
        // The fragment is passed as the permission host, and the picker runs only from
        // onPermissionGranted.
        fragment.runTimePermission.requestPermissions(
            permissions = arrayOf(Manifest.permission.CAMERA),
            runTimePermissionListener = FilePermissionAction(fragment,requestCode = 0, withCamera = false, onFileReady = { file ->
                    onFileReady(file.absolutePath)
                }
            ), fragment)
    }

    override fun onCancel() {
        dialog.dismiss()
    }
}
