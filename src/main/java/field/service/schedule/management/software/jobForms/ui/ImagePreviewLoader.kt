/*
 * Loads a preview into an image view and is invoked with the url to show. For image extensions it
 * loads that url through Glide, with the signature icon as placeholder and error image. Any other
 * extension shows only the icon.
 */
package field.service.schedule.management.software.jobForms.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import app.extensions.Analytics
import field.service.schedule.management.software.R

class ImagePreviewLoader(
    private val url: String,
    private val previewView: AppCompatImageView,
    private val activity: JobFormActivity
) : (String) -> Unit {

    override fun invoke(url: String) {
        // The extension comes from the original path, the image itself from the given url
        val extension = this.url.substringAfterLast(".")

        val requestBuilder = when (extension) {
            "jpg", "png", "jpeg" -> {
                previewView.setImageResource(0) // Reset previous image
                Analytics.getGlideRequestManager(activity).asDrawable().load(url)
                    .apply(RequestOptions().placeholder(R.drawable.icn_signature))
                    .error(R.drawable.icn_signature)
            }
            else -> {
                val context = previewView.context
                val placeholder = ContextCompat.getDrawable(context, R.drawable.icn_signature)
                Analytics.getGlideRequestManager(activity).load(placeholder)
            }
        }

        // Load the image into the preview
        requestBuilder.into(previewView)
    }
}
