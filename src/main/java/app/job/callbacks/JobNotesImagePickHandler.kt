/*
 * Turns the images picked for job notes into notes, calling JobNotesActivity.addNote once per
 * image, in pick order, with its resolved file path.
 */
package app.job.callbacks

import com.nguyenhoanglam.imagepicker.model.Image
import field.service.schedule.management.software.job.ui.JobNotesActivity

class JobNotesImagePickHandler(private val activity: JobNotesActivity) : (ArrayList<Image>) -> Unit {
    override fun invoke(images: ArrayList<Image>) {
        if (images.isEmpty())
            return
        for (imageUri in images) {
            // An image whose path can't be resolved is still added, with an empty path.
            val mImagePathString =
                app.extensions.Analytics.getPath(
                    activity.contentResolver, activity, imageUri.uri
                )?.absolutePath ?: ""
            JobNotesActivity.addNote(activity, mImagePathString)
        }
    }
}
