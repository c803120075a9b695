/*
 * Refreshes the service selection list on SelectServiceActivity whenever the observed data
 * changes. It ignores the emitted value and reads the view model's filteredLiveData instead.
 */
package app.staff.listeners

import field.service.schedule.management.software.staff.ui.SelectServiceActivity
import app.adapter.holder.listeners.ServiceSelectionAdapter
import androidx.lifecycle.Observer

class ServiceListObserver(
    private val activity: SelectServiceActivity,
) : Observer<Any> {

    override fun onChanged(services: Any) {
        // The update runs only when binding.count is exactly 1; null or any other value skips it.
        if (activity.binding.count == null || activity.binding.count != 1) return
        // filteredLiveData is required to be set here; a null value throws.
        activity.binding.setShowEmpty(
            activity.viewModel.filteredLiveData.value!!.isEmpty())
        (activity.binding.serviceList.adapter as ServiceSelectionAdapter).submitList(activity.viewModel.filteredLiveData.value)
        (activity.binding.serviceList.adapter as ServiceSelectionAdapter).notifyDataSetChanged()
    }
}
