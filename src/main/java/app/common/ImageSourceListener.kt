package app.common

/**
 * The image-source sheet (bottomsheet_upload_image_picker): camera, gallery or cancel.
 */
interface ImageSourceListener {
    fun onCameraSelected()
    fun onGallerySelected()
    fun onCancel()
}
