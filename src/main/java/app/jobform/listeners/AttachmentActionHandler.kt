/*
 * Handles the two row actions for an attachment field. The row's text holds a file name, and that
 * name is used to find the full entry in the form view model's attachment list. Action 0 opens the
 * file: entries under the bucket URL prefix go to PresignedUrlGenerator with
 * RemoteAttachmentOpener as the callback, and other entries open as a local file with a MIME type
 * looked up from the extension. Action 1 removes the entry, adjusts the activity's local
 * attachment count and resets the row text, the tagged layout value and the preview icon. Other
 * action values do nothing.
 */
package app.jobform.listeners

import android.widget.LinearLayout
import android.net.Uri
import android.webkit.MimeTypeMap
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

class AttachmentActionHandler(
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

                // Matching is by substring and the first hit wins, so a row showing "a.pdf" also
                // matches an entry ending in "data.pdf". With no match the URL is "" and the local
                // branch runs.
                if (fileUrl.contains("https://files-bucket.example/")) {
                    // The key handed to the generator is the entry with the bucket prefix
                    // stripped, and RemoteAttachmentOpener is passed as its callback.
                    val bucketKey = fileUrl.removePrefix("https://files-bucket.example/")
                    PresignedUrlGenerator(activity).generatePreSignedUrl(
                        bucketKey,
                        RemoteAttachmentOpener(activity)
                    )
                } else {
                    val mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(
                            JobFormActivity.extractFieldKey(activity, fileUrl)
                        )
                    // A URI with no path part gives a null path, so the File falls back to "".
                    val file = File(Uri.parse(fileUrl).path ?: "")
                    AppUtils.openFileWithMimeType(
                        activity,
                        Analytics.getFileUri(file, activity),
                        mimeType ?: "*/*"
                    )
                }
            }

            1 -> {
                // Delete attachment
                val attachmentPath = activity.formViewModel
                    .attachments
                    .firstOrNull { it != null && it.contains(attachmentText.text) }

                // "!= true" sends both non-bucket entries and a null (unmatched) path into this
                // branch, so only bucket entries leave the local count unchanged.
                if (attachmentPath?.contains("https://files-bucket.example/") != true) {
                    activity.localAttachmentCount--
                }

                // remove takes out the first equal element; with a null path it removes a null
                // entry if the list holds one.
                activity.formViewModel.attachments.remove(attachmentPath)

                // Reset UI
                attachmentText.text = activity.getString(R.string.lbl_select_attachment)
                // Passes null with the "attachment" tag for this layout, where
                // AttachmentPickedHandler passes the file's absolute path.
                CommonUtils.callActivityWithTag(
                    attachmentLayout,
                    activity,
                    "attachment",
                    null
                )
                // The old image is cleared before Glide loads the default attachment icon.
                previewImage.setImageDrawable(null)
                Analytics.getGlideRequestManager(activity)
                    .load(
                        ContextCompat.getDrawable(previewImage.context, R.drawable.icn_attachment)
                    )
                    .into(previewImage)
            }
        }
    }
}
