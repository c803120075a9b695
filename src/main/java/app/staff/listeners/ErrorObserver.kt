package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.StaffExpertiseAdapter
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity

/**
 * Shows the staff member's expertise (the categories loaded for the record) in the staff details
 * screen's expertise list.
 */
class ErrorObserver(private val activity: StaffDetailsActivity) : Observer<List<CategoryBean>> {
    override fun onChanged(value: List<CategoryBean>) {
        (activity.binding.jobsList.adapter as? StaffExpertiseAdapter)?.submitList(value)
    }
}
