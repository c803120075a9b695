/*
 * Handles leaving the visit screen. When isFromSource is 1, it opens job details for the view
 * model's job id and passes the same source value on. Any other value only finishes the activity.
 */
package app.job.callbacks

import android.content.Intent
import android.os.Bundle
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity

class CloseOrOpenJobAction(val activity: CreateVisitActivity) : () -> Unit {
    override fun invoke(): Unit {
        if (activity.isFromSource == 1) {
            val intent = Intent(activity, JobDetailsActivity::class.java)
            val bundle = Bundle()
            intent.putExtra("job_id", activity.viewModel.jobId)
            intent.putExtra("is_from", activity.isFromSource)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        } else {
            activity.finish()
        }
    }
}
