/*
 * Chooses the preview shown for an attachment from the extension of fileName. Word documents and
 * PDFs get fixed drawables. Image types are loaded by Glide from the string passed to invoke, with
 * the attachment icon shown while loading and on error. Any other extension shows the attachment
 * icon.
 */
package app.job.form.ui

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.extensions.Analytics
import com.bumptech.glide.request.RequestOptions
import field.service.schedule.management.software.R
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity
import kotlin.jvm.internal.Lambda

class AttachmentIconLoader(
    private val fileName:String,
    private val imageView: AppCompatImageView,
    private val activity: ViewJobFormActivity
) :
    Lambda<Unit>(1),
    Function1<String,Unit>{

        override fun invoke(text:String) {
            // substringAfterLast returns the whole name when there is no dot, so "report" falls to
            // else. Matching is case-sensitive, so "PHOTO.JPG" also falls to else.
            when(fileName.substringAfterLast(".")){

                "doc","docx"->{
                    imageView.setImageResource(0)
                    imageView.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.icn_docx))
                }

                "pdf" -> {
                    imageView.setImageResource(0)
                    imageView.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.icn_pdf))
                }

                "jpg", "png", "jpeg" -> {
                    // Only this branch clears the background and reads text. Text is handed to
                    // Glide as the image source.
                    imageView.setBackgroundDrawable(null)
                    val requestOptions = RequestOptions()
                        .placeholder(R.drawable.icn_attachment)

                    // image files are loaded into the view itself
                    Analytics.getGlideRequestManager(activity)
                        .asDrawable()
                        .load(text)
                        .apply(requestOptions)
                        .error(R.drawable.icn_attachment)
                        .into(imageView)
                }

                else -> {
                    // any other file shows the generic attachment icon
                    Analytics.getGlideRequestManager(activity)
                        .load(ContextCompat.getDrawable(imageView.context,R.drawable.icn_attachment))
                        .into(imageView)
                }
            }
        }
    }
