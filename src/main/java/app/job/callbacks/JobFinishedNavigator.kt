/*
 * Returns to the home screen when a launched activity reports back to the job-finished screen. For
 * any result code it starts HomeActivity and finishes the current screen, which drops it from the
 * back stack.
 */
package app.job.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity

class JobFinishedNavigator(
    private val activity: JobFinishedSuccessfulActivity
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val intent = Intent(activity, HomeActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
