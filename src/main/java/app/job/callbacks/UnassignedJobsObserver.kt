/*
 * Pushes each new list of unassigned jobs into the list view's adapter, which must be an
 * UnassignJobAdapter for the cast to succeed. The binding's empty flag is set to whether the list
 * has no jobs.
 */
package app.job.callbacks

import app.ui.adapter.UnassignJobAdapter
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.job.ui.UnassignedJobsActivity
import androidx.lifecycle.Observer

class UnassignedJobsObserver(private val activity: UnassignedJobsActivity) :
    Observer<List<JobWithCustomerModel>> {
    override fun onChanged(value: List<JobWithCustomerModel>) {
        activity.binding.listView.apply {
            (adapter as UnassignJobAdapter).submitList(
                value
            )
        }

        activity.binding.setEmpty(
            value.isEmpty()
        )
    }

}
