package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.JobStatusListActivity

/**
 * Result of a visit opened from a status list: a visit that was acted on (RESULT_OK) closes the
 * list and reports the change to the screen that opened it, which reloads its jobs.
 */
class VisitDetailResultHandler(private val activity: JobStatusListActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
