/*
 * Callback that opens a received URL through AppUtils.openUrl in the job form activity; both
 * action handlers pass it to PresignedUrlGenerator.
 */
package app.jobform.listeners

import app.util2.AppUtils
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class RemoteAttachmentOpener(
    val activity: JobFormActivity
) : (String) -> Unit {
    override fun invoke(url: String) {
        AppUtils.openUrl(activity, url)
    }
}
