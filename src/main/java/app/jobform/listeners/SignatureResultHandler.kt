/*
 * Handles the result of the signature screen. On RESULT_OK with a "url" extra naming a file that
 * exists, it raises the local attachment count, adds the absolute path to the form's attachments,
 * passes it with the "signature" tag, shows the file name and loads a preview. A cancelled result,
 * a missing extra or a missing file changes nothing. SignatureActionHandler lowers this same count
 * when it deletes a non-bucket entry.
 */
package app.jobform.listeners

import android.app.Activity
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.extensions.Analytics
import app.util.CommonUtils
import com.bumptech.glide.request.RequestOptions
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForms.ui.JobFormActivity
import java.io.File

class SignatureResultHandler(
    val activity: JobFormActivity,
    val attachmentLayout: LinearLayout,
    val attachmentText: AppCompatTextView,
    val previewImage: AppCompatImageView
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // Any other result code is ignored.
        if (result.resultCode == Activity.RESULT_OK) {
            // takeIf drops paths whose file does not exist, so nothing is counted or recorded for
            // them.
            result.data
                ?.getStringExtra("url")
                ?.let { path ->
                    File(path).takeIf { it.exists() }?.also { file ->
                        activity.localAttachmentCount++
                        activity.formViewModel.attachments.add(file.absolutePath)
                        CommonUtils.callActivityWithTag(
                            attachmentLayout,
                            activity,
                            "signature",
                            file.absolutePath
                        )
                        // The shown name is everything after the last slash, so
                        // "/data/sig/sign_1.png" gives "sign_1.png"; SignatureActionHandler later
                        // finds the entry by this text.
                        attachmentText.text = file.absolutePath.substringAfterLast("/")
                        val ext = file.absolutePath.substringAfterLast(".")
                        // Both branches yield a Glide request, and the single into call after the
                        // when sends it to the preview.
                        when (ext) {
                            "jpg", "png", "jpeg" -> {
                                // Drops the current image before the signature file loads.
                                previewImage.setImageResource(0)
                                // Images load from the file with the signature icon as placeholder
                                // and error image; other extensions, uppercase "PNG" among them,
                                // show only the icon.
                                Analytics.getGlideRequestManager(activity)
                                    .load(file.absolutePath)
                                    .apply(
                                        RequestOptions()
                                            .placeholder(R.drawable.icn_signature)
                                    )
                                    .error(R.drawable.icn_signature)
                            }

                            else ->
                                Analytics.getGlideRequestManager(activity).load(
                                    ContextCompat.getDrawable(
                                        previewImage.context,
                                        R.drawable.icn_signature
                                    )
                                )
                        }.into(previewImage)
                    }
                }
        }
    }
}
