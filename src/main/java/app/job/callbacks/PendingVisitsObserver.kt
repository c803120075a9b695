package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.list.bean.JobListBean
import app.util2.DateUtils
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.R
import app.ui.adapter.JobListAdapter
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.JobStatusListActivity

/**
 * Observer that handles job list updates for JobStatusListActivity.
 */
class PendingVisitsObserver(
    private val activity: JobStatusListActivity
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(resource: Any?) {
        // A null emission throws; the list is assumed non-null.
        val data = (resource as List<JobWithCustomerModel>?)!!
        LoadingDialogManager.dismissProgress()
        
        // Group jobs by date
        val groupedMap = data.sortedWith(JobSecondaryComparator())
            .groupBy { model ->
                DateUtils.format(model.jobEntity.prefferedTime ?: 0L, DateUtils.HEADER_DATE_FORMAT)
            }
        
        // Convert to list items with headers
        val items = mutableListOf<JobListBean>()
        // Each date group gets one header bean (no model) followed by one bean per job, e.g. two
        // jobs on one date give three items.
        for ((date, list) in groupedMap) {
            items.add(JobListBean(null, null, date))
            for (model in list) {
                items.add(JobListBean(null, model, date))
            }
        }
        
        val adapter = activity.binding.recyclerView.getAdapter() as JobListAdapter
        adapter.submitList(items)
        
        // The empty state is judged on the job count, not on the item count, which includes
        // headers.
        activity.showEmptyState(
            data.size,
            activity.getString(R.string.lbl_no_pending_visits),
            activity.getString(R.string.msg_no_pending_visits)
        )
    }
}
