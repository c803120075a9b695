package app.staff.listeners

import field.service.schedule.management.software.staff.ui.SelectServiceActivity
import app.staff.adapter.SelectServiceAdapter
import androidx.lifecycle.Observer

class ServiceListObserver(
    private val activity: SelectServiceActivity,
) : Observer<Any> {

    override fun onChanged(services: Any) {
        // Updates only while binding.count is 1; a null or other value leaves the list and empty
        // state as they are.
        if (activity.binding.count == null || activity.binding.count != 1) return
        // filteredList is required to be set here; a null value throws.
        activity.binding.showEmpty =
            activity.viewModel.filteredList.value!!.isEmpty()
        (activity.binding.serviceList.adapter as SelectServiceAdapter).submitList(activity.viewModel.filteredList.value)
        (activity.binding.serviceList.adapter as SelectServiceAdapter).notifyDataSetChanged()
    }
}
