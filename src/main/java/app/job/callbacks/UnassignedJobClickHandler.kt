/*
 * Routes clicks on the unassigned-jobs list. Click type 0 opens the job's details. Type 1 opens
 * staff filtering for the job's branch and waits for the result, which StaffAssignResultHandler
 * handles with the same job.
 */
package app.job.callbacks

import android.content.Intent
import app.ui.adapter.UnassignJobAdapter
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.job.ui.UnassignedJobsActivity
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity

internal class UnassignedJobClickHandler(private val activity: UnassignedJobsActivity) : (Int, Int) -> Unit {
    override fun invoke(position: Int, clickType: Int) {
        // Positions outside the adapter's item range are ignored, and so are click types other
        // than 0 and 1.
        if (position >= 0 && position < (activity.binding.listView.adapter as UnassignJobAdapter).itemCount) {
            val job = (activity.binding.listView.adapter as UnassignJobAdapter).getItem(position) as JobWithCustomerModel?
            // 0 opens the job details, 1 picks staff to assign
            when (clickType) {
                0 -> {
                    val intent = Intent(activity, JobDetailsActivity::class.java)
                    // Only the job id is passed, and no source flag is set on this path.
                    intent.putExtra("job_id", job?.jobEntity?.id)
                    activity.startActivity(intent)
                }
                1 -> {
                    val intent = Intent(activity, StaffFilterActivity::class.java)
                    intent.putExtra("branch_id", job?.jobEntity?.branchId)
                    intent.putExtra("is_from", true)
                    activity.launchForResult(
                        intent,
                        StaffAssignResultHandler(activity, job)
                    )
                }
            }
        }
    }
}
