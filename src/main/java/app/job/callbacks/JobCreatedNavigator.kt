/*
 * Runs after a job is created. If the result has a non-empty job list and the activity was not
 * started with "is_create_job_setup", it opens job details for the top-level job, with extras for
 * option count, rating and staff assignment.
 */
package app.job.callbacks

import android.content.Intent
import com.velrevo.model.MainJobResponse
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import app.network.result.ApiResult

class JobCreatedNavigator(
    private val mainJobResult: ApiResult<MainJobResponse>,
    private val activity: CreateJobActivity,
    private val fromSetup: Boolean
) : () -> Unit {

    override fun invoke() {
        mainJobResult.data?.responseData?.jobs?.let { jobs ->
            if (jobs.isNotEmpty()) {
                if (!activity.intent.getBooleanExtra("is_create_job_setup", false)) {
                    val intent = Intent(activity, JobDetailsActivity::class.java)
                    // The top-level job is the first whose parentJobId is null or 0; if none
                    // matches, the extra is put as null.
                    intent.putExtra("job_id",
                        jobs.find { it.parentJobId == null || it.parentJobId == 0 }?.id)
                    // The option count is passed only when positive; a null count counts as 0.
                    if ((activity.binding.count ?: 0) > 0) {
                        intent.putExtra(
                            "is_from_option",
                            activity.binding.count
                        )
                    }
                    intent.putExtra("is_show_rating", fromSetup)
                    intent.putExtra("job_create", true)
                    // True only when the top-level job's staffId is neither null nor 0; for
                    // example staffId 5 gives true, while 0 or null gives false.
                    intent.putExtra(
                        "assign_staff_event",
                        if (jobs.find { it.parentJobId == null || it.parentJobId == 0 }?.staffId != null) {
                            jobs.find { it.parentJobId == null || it.parentJobId == 0 }?.staffId != 0
                        } else {
                            false
                        }
                    )
                    // REORDER_TO_FRONT brings an existing details activity forward instead of
                    // stacking a new copy.
                    intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    activity.startActivity(intent)
                }
            }
        }
        // This sits outside the let, so the creating screen closes even when missing data, an
        // empty list or the setup flag skipped navigation.
        activity.finish()
    }
}
