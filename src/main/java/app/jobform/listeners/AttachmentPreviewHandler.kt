/*
 * Sets the preview for one attachment as a callback that takes a file path. The branch is chosen
 * from the url given at construction, while the image branch loads the path passed to invoke, so
 * the shown image comes from the argument. Word documents and PDFs get fixed icons, images load
 * through Glide, and anything else gets the default attachment icon.
 */
package app.jobform.listeners

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.extensions.Analytics
import com.bumptech.glide.request.RequestOptions
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

// Shows a preview for an attachment, chosen by the file extension of the url
class  AttachmentPreviewHandler(
    val url: String,
    val previewImage: AppCompatImageView,
    val activity: JobFormActivity
) : (String) -> Unit {
    override fun invoke(filePath: String) {
        val ext = url.substringAfterLast(".")
        when (ext) {
            "doc", "docx" -> {
                previewImage.setImageResource(0)
                previewImage.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.icn_docx)
                )
                return
            }
            "pdf" -> {
                previewImage.setImageResource(0)
                previewImage.setImageDrawable(
                    ContextCompat.getDrawable(activity, R.drawable.icn_pdf)
                )
                return
            }
            "jpg", "png", "jpeg" -> {
                previewImage.setImageResource(0)
                // asDrawable sets the request's target type to Drawable; the placeholder and the
                // error image are both the attachment icon.
                Analytics.getGlideRequestManager(activity)
                    .asDrawable()
                    .load(filePath)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.icn_attachment)
                    )
                    .error(R.drawable.icn_attachment)
                    .into(previewImage)
                return
            }
        }
        // Reached only when no branch returned, including for uppercase extensions.
        Analytics.getGlideRequestManager(activity)
            .load(
                ContextCompat.getDrawable(
                    previewImage.context,
                    R.drawable.icn_attachment
                )
            )
            .into(previewImage)
    }
}
