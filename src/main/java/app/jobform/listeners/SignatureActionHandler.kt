/*
 * Handles view and delete for a signature field. It finds the full attachment entry whose text
 * contains the file name shown in the row. Viewing opens bucket entries through a presigned URL
 * and RemoteAttachmentOpener, and opens other entries as a local file with a MIME type from the
 * extension. Deleting removes the entry, lowers the local count for non-bucket entries, resets the
 * row to the add-signature title, passes null with the "signature" tag and shows the signature
 * icon. The steps match AttachmentActionHandler apart from that tag, text and icon.
 */
package app.jobform.listeners

import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.extensions.Analytics
import app.util.CommonUtils
import app.util2.AppUtils
import app.util2.PresignedUrlGenerator
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import java.io.File

class SignatureActionHandler(
    val activity: JobFormActivity,
    val attachmentText: AppCompatTextView,
    val attachmentLayout: LinearLayout,
    val previewImage: AppCompatImageView
) : (Int) -> Unit {

    override fun invoke(action: Int) {
        when (action) {
            0 -> {
                // View attachment
                val fileUrl = activity.formViewModel
                    .attachments
                    .firstOrNull { it != null && it.contains(attachmentText.text) }
                    ?: ""

                // The first entry containing the shown name wins; without one the URL is "" and
                // goes to the local branch.
                if (fileUrl.contains("https://files-bucket.example/")) {
                    val bucketKey = fileUrl.removePrefix("https://files-bucket.example/")
                    val generator = PresignedUrlGenerator(activity)
                    val openUrl = RemoteAttachmentOpener(activity)
                    generator.generatePreSignedUrl(bucketKey, openUrl)
                } else {
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(JobFormActivity.extractFieldKey(activity, fileUrl))
                    val file = File(Uri.parse(fileUrl).path ?: "")
                    AppUtils.openFileWithMimeType(activity, Analytics.getFileUri(file, activity), mimeType ?: "*/*")
                }
            }
            1 -> {
                // Delete attachment
                val attachmentPath = activity.formViewModel
                    .attachments
                    .firstOrNull { it != null && it.contains(attachmentText.text) }

                // A null path, meaning no entry matched, also counts as local and lowers the
                // count.
                if (attachmentPath?.contains("https://files-bucket.example/") != true) {
                    activity.localAttachmentCount--
                }
                activity.formViewModel.attachments.remove(attachmentPath)

                // Reset UI
                attachmentText.text = activity.getString(R.string.title_add_signature)
                CommonUtils.callActivityWithTag(attachmentLayout, activity, "signature", null)
                // Clears the old preview before the signature icon is loaded.
                previewImage.setImageDrawable(null)
                Analytics.getGlideRequestManager(activity)
                    .load(ContextCompat.getDrawable(previewImage.context, R.drawable.icn_signature))
                    .into(previewImage)
            }
        }
    }
}
