/*
 * Orders completed and cancelled visits with JobAscendingComparator and collects them in a linked
 * map, so the groups keep that sorted order. Each group is then expanded into adapter rows through
 * CommonUtils under one header, the rows are submitted to the activity's JobListAdapter, and the
 * empty state is updated.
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
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Sorts visits in ascending order, groups them by calendar day under "MMM dd" headers and flattens the groups
 * into adapter rows.
 */
class CompletedCancelledVisitsObserver(private val activity: JobStatusListActivity) : Observer<Any> {

    override fun onChanged(t: Any) {
        val entries = t as List<JobWithCustomerModel>
        val items = ArrayList<JobListBean>()
        val filteredList: List<JobWithCustomerModel> = entries.sortedWith(JobAscendingComparator<JobWithCustomerModel>())
        val groupedMap = linkedMapOf<String, MutableList<JobWithCustomerModel>>()
        filteredList.forEach {
            // A missing preferred date falls back to 0L (the epoch), so all such visits land in
            // one shared group.
            val date = it.jobEntity.prefferedDate ?: 0L
            // The year prefix keeps the same day in different years apart; for example, Mar 05
            // 2023 and Mar 05 2024 give two keys, although both headers read only the month and
            // day.
            val key = SimpleDateFormat("yyyy", Locale.US).format(Date(date)) + DateUtils.format(date, DateUtils.MMM_dd)
            var list = groupedMap[key]
            if (list == null) {
                list = CommonUtils.putNewListInMap(groupedMap, key) as MutableList<JobWithCustomerModel>
            }
            list.add(it)
        }
        for ((key, value) in groupedMap) {
            // Every group holds at least one visit, because a list is created only just before a
            // visit is added, so value[0] is always present.
            val header = DateUtils.format(value[0].jobEntity.prefferedDate ?: 0L, DateUtils.MMM_dd)
            val model = CommonUtils.addJobPairAndIterate(null, null, header, items, value)
            val iterator: Iterator<JobWithCustomerModel> = model.iterator() as Iterator<JobWithCustomerModel>
            while (iterator.hasNext()) {
                val listedPair = iterator.next()
                CommonUtils.addJobPairToList(null, listedPair, header, items)
            }
        }
        (activity.binding.recyclerView.adapter as JobListAdapter).submitList(items)
        // The empty state is driven by the count of incoming visits, not by the number of rows, so
        // header rows never count.
        activity.showEmptyState(entries.size, activity.getString(R.string.lbl_no_completed_cancelled_visits),
            activity.getString(R.string.msg_no_completed_cancelled_visits))
    }
}
