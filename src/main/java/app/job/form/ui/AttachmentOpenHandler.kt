/*
 * Opens the attachment whose stored path contains the text shown in a label, and acts only when
 * invoked with index 0. A path containing the storage host prefix is turned into a presigned URL
 * by PresignedUrlGenerator, which hands the result to AttachmentFileOpener. Any other path is
 * treated as a local file. That file is exposed through the app's FileProvider and sent to a
 * viewer with an ACTION_VIEW intent.
 */
package app.job.form.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.FileProvider
import app.util2.AppUtils
import app.util2.PresignedUrlGenerator
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity
import kotlin.jvm.internal.Lambda
import java.io.File

class AttachmentOpenHandler(
    private val activity: ViewJobFormActivity,
    private val attachmentTextView:AppCompatTextView
) :
    Lambda<Unit>(1),
    Function1<Int, Unit>{

        override fun invoke(index:Int) {
            if(index==0) {
                // The first non-null path containing the label wins, so two paths sharing the
                // label text open the earlier one; nothing is opened when none matches.
                val correctPath = activity.viewModel.attachmentPaths.firstOrNull { it != null && it.contains(attachmentTextView.text) }?:return
                if(correctPath.contains(
                        "https://storage-host.example/")){
                    // Only the remainder after the prefix is sent to the generator, so prefix +
                    // "forms/a.pdf" is passed as "forms/a.pdf".
                    PresignedUrlGenerator(activity).generatePreSignedUrl(correctPath.removePrefix("https://storage-host.example/"),AttachmentFileOpener(activity))
                } else {
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app. getUriForFile throws if the file lies
                    // outside that provider's configured paths.
                    val fileUri = FileProvider.getUriForFile(
                        activity,
                        activity.applicationContext.packageName + ".provider",
                        File(correctPath)
                    )

                    val mime = MimeTypeMap.getSingleton()
                    val intent = Intent(Intent.ACTION_VIEW)
                    // getMimeTypeFromExtension returns null for an unknown extension, so the
                    // intent then carries a null type.
                    intent.setDataAndType(fileUri, mime.getMimeTypeFromExtension(activity.getFileExtension(correctPath)))
                    // The read grant lets the receiving app open the content URI, which it could
                    // not read otherwise.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    try {
                        activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Reached when no installed app handles the intent, so the user sees a
                        // dialog rather than an uncaught exception.
                        AppUtils.showOkDialog2(activity,"Open file","No app found to open this file")
                    }
                }
            }
        }
}
