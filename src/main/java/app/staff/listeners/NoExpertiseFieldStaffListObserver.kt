package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.StaffAdapter
import field.service.schedule.management.software.staff.models.FieldStaffWithCategories
import field.service.schedule.management.software.staff.ui.FieldStaffNoExpertiesActivity

class NoExpertiseFieldStaffListObserver(private val activity: FieldStaffNoExpertiesActivity) : Observer<List<FieldStaffWithCategories>> {

    override fun onChanged(list: List<FieldStaffWithCategories>) {
        // The cached staff list is replaced, not merged, so the branch filter always runs over the
        // latest full list.
        activity.viewModel.staffList.clear();
        activity.viewModel.staffList.addAll(list)
        val filteredList = activity.viewModel.filterStaffByBranch()
        (activity.binding.recyclerView.adapter as StaffAdapter).submitList(filteredList);
        // Enabled is bound to the filtered list being empty, not the full list.
        activity.binding.setEnabled(filteredList.isEmpty())
    }
}
