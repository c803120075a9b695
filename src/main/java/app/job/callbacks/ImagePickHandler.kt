/*
 * Resolves each picked image's URI to a file through Analytics.getPath and adds that file's path
 * to the fragment as an attachment, one call per image.
 */
package app.job.callbacks

import com.nguyenhoanglam.imagepicker.model.Image

/**
 * Callback for when images are picked in the attachment picker.
 */

class ImagePickHandler(private val fragment: JobAttachmentsFragment) : (ArrayList<Image>) -> Unit {
    override fun invoke(images: ArrayList<Image>) {
        // An empty pick adds nothing.
        if (images.isEmpty()) return

        images.forEach { image ->
            val uri = image.uri
            val path =
                app.extensions.Analytics.getPath(
                    fragment.requireActivity().contentResolver,
                    fragment.requireActivity(),
                    uri,
                )
            // If no file is found, an attachment with an empty path is still added.
            fragment.addAttachment(
                path?.absolutePath.orEmpty(),
            )
        }
    }
}
