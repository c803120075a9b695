/*
 * Caches a non-empty image URL under its key and loads it into the view with ic_person_blue as the
 * placeholder. An empty URL changes nothing, and a failed load keeps the cache entry.
 */
package app.util2

import androidx.appcompat.widget.AppCompatImageView
import app.extensions.loadImage
import field.service.schedule.management.software.R

class ImageUrlCallback(
    private val key: String,
    private val imageView: AppCompatImageView
) : (String) -> Unit {

    override fun invoke(imageUrl: String) {
        if (imageUrl.isNotEmpty()) {
            AppUrls.imageUrlCache[key] = imageUrl
            try {
                imageView.loadImage(imageUrl, R.drawable.ic_person_blue)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
