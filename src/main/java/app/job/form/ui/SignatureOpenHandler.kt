/*
 * Opens the file whose path, in the view model's attachmentPaths, contains the signature label's
 * text, and acts only for index 0. Paths with the storage host prefix go to PresignedUrlGenerator,
 * which passes the resulting link to SignatureFileOpener. Other paths are opened as local files
 * through the app's FileProvider and an ACTION_VIEW intent.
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

class SignatureOpenHandler(
    private val activity: ViewJobFormActivity,
    private val signatureTextView:AppCompatTextView
) :
    Lambda<Unit>(1),
    Function1<Int, Unit>{

    override fun invoke(index:Int) {
        if(index==0) {
            // The first non-null path containing the label text is used; nothing is opened when
            // none matches.
            val correctPath = activity.viewModel.attachmentPaths.firstOrNull { it != null && it.contains(signatureTextView.text) }?:return
            if(correctPath.contains(
                    "https://storage-host.example/")){
                // The generator receives the path with the storage host prefix removed. For
                // example, prefix + "sig/1.png" is passed as "sig/1.png".
                PresignedUrlGenerator(activity).generatePreSignedUrl(correctPath.removePrefix("https://storage-host.example/"), SignatureFileOpener(activity))
            } else {
                // The authority is the package name followed by ".provider". getUriForFile throws
                // when the file is outside the paths that provider is configured to share.
                val fileUri = FileProvider.getUriForFile(
                    activity,
                    activity.applicationContext.packageName + ".provider",
                    File(correctPath)
                )

                val mime = MimeTypeMap.getSingleton()
                val intent = Intent(Intent.ACTION_VIEW)
                // The MIME type comes from the activity's extension lookup and is null when the
                // extension is unknown.
                intent.setDataAndType(fileUri, mime.getMimeTypeFromExtension(activity.getFileExtension(correctPath)))
                // Without the read grant, the viewing app could not read the content URI it
                // receives.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_GRANT_READ_URI_PERMISSION
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Shown when no app can handle the intent, which keeps
                    // ActivityNotFoundException from propagating.
                    AppUtils.showOkDialog2(activity,"Open file","No app found to open this file")
                }
            }
        }
    }
}
