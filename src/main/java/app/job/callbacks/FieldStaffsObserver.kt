/*
 * Copies each new staff list into the view model's staffList, replacing the old entries rather
 * than appending, and hands the same list to the StaffAdapter.
 */
package app.job.callbacks

import app.util2.LoadingDialogManager
import field.service.schedule.management.software.job.ui.ManageFieldStaffsActivity
import app.adapter.holder.listeners.StaffAdapter
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import androidx.lifecycle.Observer

class FieldStaffsObserver(private val activity: ManageFieldStaffsActivity) :
    Observer<List<FieldStaffWithCategories>> {
    override fun onChanged(value: List<FieldStaffWithCategories>) {
        activity.viewModel.staffList.clear()
        activity.viewModel.staffList.addAll(value)

        activity.binding.staffList.apply {
            (adapter as StaffAdapter).submitList(
                value
            )
        }

        // The progress dialog is dismissed only for a non-empty list, so an empty result leaves it
        // showing; the select-all flag is true only when the list is empty.
        if (value.isNotEmpty()) LoadingDialogManager.dismissProgress()
        activity.binding.setIsSelectAll(value.isEmpty())
    }
}
