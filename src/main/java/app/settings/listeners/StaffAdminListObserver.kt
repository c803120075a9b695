package app.settings.listeners

import androidx.lifecycle.Observer
import app.adapter.SelectStaffAdminAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.SelectStaffAdminActivity

class StaffAdminListObserver(private val activity: SelectStaffAdminActivity) : Observer<List<Any>?> {

    override fun onChanged(value: List<Any>?) {
        (activity.binding.staffList.adapter as SelectStaffAdminAdapter).submitList(value)
        // The list is never expected to be null here; an empty list switches on select-all.
        activity.binding.setSelectAll(value!!.isEmpty())
        activity.binding.emptyView.emptyText.text = activity.getString(R.string.lbl_no_admin_staff)
        activity.binding.emptyView.emptyImage.setImageResource(R.drawable.icn_no_admin_staff)
    }


}
