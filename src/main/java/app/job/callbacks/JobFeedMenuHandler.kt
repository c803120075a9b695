package app.job.callbacks

import android.content.Intent
import android.os.Bundle
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.job.ui.JobFeedActivity

/**
 * Handles selections from the job-feed menu.
 *
 * Position 0: hands over to the activity's finish flow.
 * Position 1: opens CreateVisitActivity with the parent job id and the parent job detail bean.
 */
class JobFeedMenuHandler(
    private val activity: JobFeedActivity,
) : (Int) -> Unit {

    companion object {
        /**
         * These values are menu positions, so they must match the order of the menu items.
         */
        const val MENU_MARK_VISIT_COMPLETE = 0
        const val MENU_CREATE_ANOTHER_VISIT = 1
    }

    override fun invoke(position: Int) {
        when (position) {
            MENU_MARK_VISIT_COMPLETE -> {
                activity.finishJobAndOpenSummary()
            }

            MENU_CREATE_ANOTHER_VISIT -> {
                val intent = Intent(activity, CreateVisitActivity::class.java)
                val bundle = Bundle()
                // "is_from" set to 1 tells CreateVisitActivity that it was opened from the job
                // feed.
                intent.putExtra("is_from", 1)
                intent.putExtra("parent_job_id", activity.viewModel.toStatusId)
                // The bean goes into a separate Bundle that is merged into the intent by
                // putExtras.
                bundle.putParcelable(
                    "parent_job_detail_bean",
                    activity.viewModel.job,
                )
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }
}
