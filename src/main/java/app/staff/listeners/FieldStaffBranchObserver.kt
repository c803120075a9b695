/*
 * Reacts to a change of the selected company branch by ignoring the delivered value, asking the
 * view model for the branch-filtered staff, submitting them to the list, and passing whether that
 * result is empty to the binding's enabled flag.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.StaffAdapter
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity

class FieldStaffBranchObserver(private val activity: FieldStaffNoExpertiesActivity) : Observer<CompanyBranchesBean?> {

    override fun onChanged(value: CompanyBranchesBean?) {
        val filteredList = activity.viewModel.filterStaffByBranch()
        (activity.binding.recyclerView.adapter as StaffAdapter).submitList(filteredList);
        activity.binding.setEnabled(filteredList.isEmpty())
    }
}
