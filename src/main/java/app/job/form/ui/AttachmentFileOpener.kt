/*
 * Callback that receives a download link and opens it through AppUtils.openUrl, using the job form
 * activity as the context.
 */
package app.job.form.ui

import app.util2.AppUtils
import field.service.schedule.management.software.jobForm.ui.ViewJobFormActivity
import kotlin.jvm.internal.Lambda

class AttachmentFileOpener(
    private val activity: ViewJobFormActivity
) :
    Lambda<Unit>(1),
    Function1<String, Unit>{

        override fun invoke(downloadableLink:String) {
            AppUtils.openUrl(activity,downloadableLink)
        }
    }
