/*
 * Holds two observers for JobStatusListActivity. Each sorts a list of job-with-customer models,
 * groups it by day, expands each group into rows through CommonUtils, submits the rows to the
 * JobListAdapter and reports the count for the empty state. JobStatusListObserver uses
 * JobComparator and groups on year plus month-day of the preferred date, showing only month-day as
 * the header. ActiveVisitsObserver uses JobIdComparator and groups on the preferred time formatted
 * with DATE_KEY_PATTERN.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.list.bean.JobListBean
import app.ui.adapter.JobListAdapter
import app.util.CommonUtils
import app.util2.DateUtils
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobStatusListActivity

class JobStatusListObserver(private val activity: JobStatusListActivity) : Observer<Any> {

    override fun onChanged(t: Any) {
        val entries = t as List<JobWithCustomerModel>
        val items = ArrayList<JobListBean>()
        val filteredList: List<JobWithCustomerModel> = entries.sortedWith(JobComparator())
        val groupedMap = linkedMapOf<String, MutableList<JobWithCustomerModel>>()
        filteredList.forEach {
            // A missing preferred date falls back to 0L, so all such jobs share one group.
            val date = it.jobEntity.prefferedDate ?: 0L
            // The year prefix separates the same day in different years; for example, Jan 10 2023
            // and Jan 10 2024 form two groups that both have the header Jan 10.
            val key = DateUtils.format(date, "yyyy") + DateUtils.format(date, DateUtils.MMM_dd)
            var list = groupedMap[key]
            if (list == null) {
                list = CommonUtils.putNewListInMap(groupedMap, key) as MutableList<JobWithCustomerModel>
            }
            list.add(it)
        }
        for ((key, value) in groupedMap) {
            // A group is never empty because its list is created just before the first add, so
            // value[0] is safe.
            val header = DateUtils.format(value[0].jobEntity.prefferedDate ?: 0L, DateUtils.MMM_dd)
            val model = CommonUtils.addJobPairAndIterate(null, null, header, items, value)
            val iterator: Iterator<JobWithCustomerModel> = model.iterator() as Iterator<JobWithCustomerModel>
            while (iterator.hasNext()) {
                val listedPair = iterator.next()
                CommonUtils.addJobPairToList(null, listedPair, header, items)
            }
        }
        (activity.binding.recyclerView.adapter as JobListAdapter).submitList(items)
        activity.showEmptyState(entries.size, activity.getString(R.string.lbl_no_completed_visits),
            activity.getString(R.string.msg_no_completed_visits))
    }
}

/**
 * [Observer] for the job list of [JobStatusListActivity].
 *
 * Responsibilities:
 *  - Sorts jobs with [JobIdComparator].
 *  - Groups jobs by their start-time date using [DateUtils.DATE_KEY_PATTERN] and builds a flat
 *    [JobListBean] list.
 *  - Submits the result to the [JobListAdapter] adapter.
 *  - Delegates empty-state display to [JobStatusListActivity.showEmptyState].
 */
class ActiveVisitsObserver(
    private val activity: JobStatusListActivity
) : Observer<List<JobWithCustomerModel>> {

    override fun onChanged(list: List<JobWithCustomerModel>) {
        val sorted = list.sortedWith(JobIdComparator())
        val jobListBeans = ArrayList<JobListBean>()

        // groupBy keeps keys in the order they are first met, so groups follow the JobIdComparator
        // order; this grouping reads prefferedTime, not prefferedDate.
        val map = sorted.groupBy { jobWithDetails ->
            val date = DateUtils.format(
                jobWithDetails.jobEntity.prefferedTime ?: 0L,
                DateUtils.DATE_KEY_PATTERN
            )
            date
        }

        // The grouping key itself is used as the header, so the header text follows
        // DATE_KEY_PATTERN rather than MMM_dd.
        map.forEach { (key, value) ->
            val iterator = CommonUtils.addJobPairAndIterate(
                null,
                null,
                key,
                jobListBeans,
                value
            )
            // The iterator returned by addJobPairAndIterate is drained directly, and each element
            // is cast back to JobWithCustomerModel before it is added.
            while (iterator.hasNext()) {
                CommonUtils.addJobPairToList(null, iterator.next() as JobWithCustomerModel, key, jobListBeans)
            }
        }

        (activity.binding.recyclerView.adapter as JobListAdapter).submitList(jobListBeans)
        activity.showEmptyState(
            sorted.size,
            activity.getString(R.string.lbl_no_active_visits),
            activity.getString(R.string.msg_no_active_visits)
        )
    }
}
