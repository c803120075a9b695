/*
 * Behaves like the other job-finished navigator: on any activity result, whatever its code or
 * data, it starts the home activity named by its full path and finishes the job-finished screen.
 */
package app.job.callbacks

import android.content.Intent
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.JobFinishedSuccessfulActivity

class JobFinishedNavigatorAlt(
    private val activity: JobFinishedSuccessfulActivity
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {

        val intent = Intent(

            activity,

            field.service.schedule.management.software.dashboard.ui.HomeActivity::class.java

        )

        activity.startActivity(intent)

        activity.finish()

    }

}
