/*
 * Reacts to a branch selection change by asking the staff view model for its filtered field staff,
 * handing that list to the list's StaffAdapter, and setting the binding's checked flag when the
 * list is empty.
 */
package app.staff.listeners


import app.adapter.holder.listeners.StaffAdapter
import androidx.lifecycle.Observer
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories

/**
 * Observer for branch changes
 */
class BranchChangeObserver(private val fragment: FieldStaffFragment) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val branch = t as CompanyBranchesBean?
        val availableTechs: List<FieldStaffWithCategories> =
            fragment.staffViewModel.filterAvailableFieldStaff()
        (fragment.binding.list.adapter as StaffAdapter).submitList(
            availableTechs
        )
        fragment.binding.setChecked(availableTechs.isEmpty())
    }
}
