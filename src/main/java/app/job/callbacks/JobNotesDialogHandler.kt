/*
 * Handles the image source chosen in a bottom sheet on JobNotesActivity. Each choice dismisses the
 * dialog first. Gallery launches the activity's photoPicker in multi-select folder mode, with the
 * count capped by the remaining slots. Camera calls pickImage with the nested callback, which
 * passes the file's absolute path to JobNotesActivity.addNote.
 */
package app.job.callbacks

import com.nguyenhoanglam.imagepicker.model.GridCount
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig
import field.service.schedule.management.software.job.ui.JobNotesActivity
import java.io.File
import app.common.ImageSourceListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Handler for job notes dialog interactions.
 */
class JobNotesDialogHandler(
    private val dialog: BottomSheetDialog,
    private val activity: JobNotesActivity
) : ImageSourceListener {
    
    override fun onGallerySelected() {
        dialog.dismiss()
        // at most 5 images per note
        val remainingImages = 5 - (activity.viewModel.items.filterNotNull()).size
        // maxSize takes remainingImages; for example, 3 non-null items leave 5 - 3 = 2. Null
        // entries in items are not counted.
        val config = ImagePickerConfig(
            statusBarColor = "#000000",
            isLightStatusBar = false,
            isMultipleMode = true,
            isFolderMode = true,
            maxSize = remainingImages,
            folderGridCount = GridCount(2, 4),
            imageGridCount = GridCount(3, 5)
        )
        activity.photoPicker.launch(config)
    }
    
    override fun onCameraSelected() {
        dialog.dismiss()
        activity.pickImage(0, callback = JobNotesFileCallback(activity))
    }
    
    override fun onCancel() {
        dialog.dismiss()
    }

    class JobNotesFileCallback(
        private val activity: JobNotesActivity
    ) : (File) -> Unit {
        override fun invoke(mFile: File) {
            JobNotesActivity.addNote(activity, mFile.absolutePath)
        }
    }
}
