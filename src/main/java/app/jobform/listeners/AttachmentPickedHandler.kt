/*
 * Records a newly picked file as an attachment and updates its row. The path is added to the form
 * view model's list, the name is shown as the row text, the absolute path is passed with the
 * "attachment" tag, and the preview shows an icon or thumbnail chosen by extension. A null file
 * still adds a null entry and blanks the text. The activity's local attachment count is not
 * changed here.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.extensions.Analytics
import app.util.CommonUtils
import com.bumptech.glide.request.RequestOptions
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import java.io.File

class  AttachmentPickedHandler(
    val activity: JobFormActivity,
    val attachmentText: AppCompatTextView,
    val attachmentLayout: LinearLayout,
    val previewImage: AppCompatImageView
) : (File?) -> Unit {

    override fun invoke(file: File?) {
        // Save attachment path
        activity.formViewModel.attachments.add(file?.path)

        // Update UI
        attachmentText.text = file?.name
        CommonUtils.callActivityWithTag(
            attachmentLayout,
            activity,
            "attachment",
            file?.absolutePath
        )

        // The extension is the text after the last dot, and the match is case-sensitive:
        // "scan.PNG" gives "PNG" and takes the fallback, and a name with no dot yields the whole
        // name.
        val ext = file?.name?.substringAfterLast(".")
        when (ext) {
            "doc", "docx" -> {
                // Clearing the resource first drops the current image before the icon is set.
                previewImage.setImageResource(0)
                val d = ContextCompat.getDrawable(activity, R.drawable.icn_docx)
                previewImage.setImageDrawable(d)
                // Each matched branch returns, so the fallback below runs only for unmatched or
                // null extensions.
                return
            }

            "pdf" -> {
                previewImage.setImageResource(0)
                val d = ContextCompat.getDrawable(activity, R.drawable.icn_pdf)
                previewImage.setImageDrawable(d)
                return
            }

            "jpg", "png", "jpeg" -> {
                previewImage.setImageResource(0)
                // Images load from the file itself, with the attachment icon shown while loading
                // and on error.
                Analytics.getGlideRequestManager(activity)
                    .load(file?.absolutePath)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.icn_attachment)
                    )
                    .error(R.drawable.icn_attachment)
                    .into(previewImage)
                return
            }
        }

        // Fallback
        Analytics.getGlideRequestManager(activity)
            .load(
                ContextCompat.getDrawable(
                    previewImage.context, R.drawable.icn_attachment
                )
            )
            .into(previewImage)
    }
}
