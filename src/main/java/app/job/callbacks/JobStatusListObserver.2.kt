package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.list.bean.JobListBean
import app.ui.adapter.JobStatusListAdapter
import app.util.CommonUtils
import app.util2.DateUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobStatusListActivity

/**
 * [Observer] for the job list of [JobStatusListActivity].
 *
 * Responsibilities:
 *  - Sorts jobs with [JobIdComparator].
 *  - Groups jobs by their start-time date using [DateUtils.DATE_KEY_PATTERN] and builds a flat
 *    [JobListBean] list.
 *  - Submits the result to the [JobStatusListAdapter] adapter.
 *  - Delegates empty-state display to [JobStatusListActivity.showEmptyState].
 */
class JobStatusListObserver(
    private val activity: JobStatusListActivity
) : Observer<List<JobWithCustomerModel>> {

    override fun onChanged(list: List<JobWithCustomerModel>) {
        // Jobs are sorted by id first, so the order inside each date group follows
        // JobIdComparator.
        val sorted = list.sortedWith(JobIdComparator())
        val jobListBeans = mutableListOf<JobListBean>()

        // Jobs with a null start time are grouped under the date for epoch 0.
        val map = sorted.groupBy { jobWithDetails ->
            val date = DateUtils.format(
                jobWithDetails.job.startTime ?: 0L,
                DateUtils.DATE_KEY_PATTERN
            )
            date
        }

        map.forEach { (key, value) ->
            val iterator = CommonUtils.addJobPairAndIterate(
                null,
                null,
                key,
                jobListBeans,
                value
            )
            while (iterator.hasNext()) {
                // The job goes in the second argument slot, unlike JobListObserver, which uses the
                // first.
                CommonUtils.addJobListBean(null, iterator.next(), key, jobListBeans)
            }
        }

        (activity.binding.recyclerView.adapter as JobStatusListAdapter).submitList(jobListBeans)
        // The count passed is the number of jobs, not the number of beans built with headers.
        activity.showEmptyState(
            sorted.size,
            activity.getString(R.string.lbl_no_active_visits),
            activity.getString(R.string.msg_no_active_visits)
        )
    }
}
