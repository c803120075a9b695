/*
 * Wraps the form activity as a one-argument function that passes each received string to
 * AppUtils.openUrl.
 */
package app.jobform.listeners

import app.util2.AppUtils
import field.service.schedule.management.software.jobForms.ui.JobFormActivity

class ErrorMessageShower(private val activity: JobFormActivity) : Function1<String, Unit> {
    override fun invoke(message: String) {
        AppUtils.openUrl(activity,message)
    }
}
