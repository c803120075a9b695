/*
 * Enumerates five media kinds, with images and videos each in two forms.
 */
package app.util2

enum class MediaType {
    TYPE_CAPTURE_IMAGE, TYPE_IMAGE, TYPE_RECORD_VIDEO, TYPE_VIDEO, TYPE_PDF
}
