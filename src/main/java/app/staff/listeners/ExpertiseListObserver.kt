package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.StaffExpertiseAdapter
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity

/**
 * Shows the expertise (service categories) picked for the staff member in the create/edit
 * screen's expertise list.
 */
class ExpertiseListObserver(private val activity: StaffProfileCreateActivity) : Observer<List<CategoryBean?>?> {
    override fun onChanged(value: List<CategoryBean?>?) {
        (activity.binding.skillsList.adapter as? StaffExpertiseAdapter)?.submitList(value?.filterNotNull())
    }
}
