package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.ServiceSelectionAdapter
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.staff.ui.SelectServiceActivity

/**
 * Shows the local (search-filtered) categories in the modes that read the local store (every mode
 * but 1, which ServiceListObserver serves), with the empty state when there are none.
 */
class LocalServiceListObserver(
    private val activity: SelectServiceActivity,
) : Observer<List<CategoryBean>> {
    override fun onChanged(value: List<CategoryBean>) {
        if (activity.binding.count == 1) return
        activity.binding.setShowEmpty(value.isEmpty())
        (activity.binding.serviceList.adapter as ServiceSelectionAdapter).submitList(value)
    }
}
