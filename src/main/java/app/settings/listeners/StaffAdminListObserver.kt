/*
 * Observes the admin and staff list: submits it to the adapter, sets select-all from whether it is
 * empty, and fills the empty-state title and icon.
 */
package app.settings.listeners

import androidx.lifecycle.Observer
import app.adapter.AdminStaffAdapter
import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.SelectStaffAdminActivity

class StaffAdminListObserver(private val activity: SelectStaffAdminActivity) : Observer<List<AdminStaffBean>?> {

    override fun onChanged(value: List<AdminStaffBean>?) {
        (activity.binding.recyclerView.adapter as AdminStaffAdapter).submitList(value)
        // value!! throws NullPointerException on a null emission, after the adapter has already
        // received it.
        activity.binding.setSelectAll(value!!.isEmpty())
        // Title and icon are set on every change, whatever the list size.
        activity.binding.selectableItem.titleText.text = activity.getString(R.string.lbl_no_admin_staff)
        activity.binding.selectableItem.iconView.setImageResource(R.drawable.icn_no_admin_staff)
    }


}
