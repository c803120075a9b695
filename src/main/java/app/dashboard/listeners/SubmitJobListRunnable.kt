/*
 * Posts a new job list to the dashboard's JobListAdapter and sets the refreshing flag when items
 * is empty.
 */
package app.dashboard.listeners

import app.job.list.bean.JobListBean
import app.ui.adapter.JobListAdapter

class SubmitJobListRunnable(
    private val fragment: DashboardFragment,
    private val jobListBean: ArrayList<JobListBean>,
    private val items: List<*>
) : Runnable {
    /**
     * toList() gives the adapter its own list, so later edits to jobListBean don't change what was
     * submitted. The cast throws if the adapter is another type.
     */
    override fun run() {
        (fragment.binding.recyclerOne.adapter as JobListAdapter).submitList(
            jobListBean.toList()
        )
        fragment.binding.setRefreshing(items.isEmpty())
    }
}
