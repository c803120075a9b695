/*
 * Feeds each new StaffHeaderBean list into the activity's TeamListAdapter; a null value is
 * submitted as null rather than replaced with an empty list.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.request.adapters.TeamListAdapter
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity

class TeamMembersObserver(private val activity: FieldStaffListActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        val list = t as List<StaffHeaderBean>?
        (activity.binding.listView.adapter as TeamListAdapter).submitList(
            list
        )
    }
}
