/*
 * Puts each new staff list into the staff list's adapter and, while nothing is selected yet, tries
 * to preselect the entry whose userId equals the view model's customerId. The selection is made
 * before submitList, so the adapter already has its position when the new rows are drawn.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.ui.adapter.StaffAssignAdapter
import field.service.schedule.management.software.job.models.StaffBeanByCategoryFilter
import field.service.schedule.management.software.job.ui.AssignStaffActivity

class AssignStaffObserver(private val activity: AssignStaffActivity) : Observer<List<StaffBeanByCategoryFilter>> {
    override fun onChanged(value: List<StaffBeanByCategoryFilter>) {
        // A customerId of -1 turns preselection off, and a position already set is kept. If no
        // entry matches, find gives null and indexOf(null) gives -1, so the staff-selected flag is
        // false and the next list is checked again.
        if (activity.viewModel.customerId != -1 && (activity.binding.staffList.adapter as StaffAssignAdapter).selectedPosition == -1) {
            (activity.binding.staffList.adapter as StaffAssignAdapter).selectedPosition =
                value.indexOf(value.find { vs -> vs.userId == activity.viewModel.customerId })
            activity.binding.setStaffSelected((activity.binding.staffList.adapter as StaffAssignAdapter).selectedPosition != -1)
        }
        (activity.binding.staffList.adapter as StaffAssignAdapter).submitList(value)
        activity.binding.setEmpty(value.isEmpty())
    }
}
