package app.staff.listeners

import androidx.lifecycle.Observer
import app.request.adapters.TeamMembersAdapter
import field.service.schedule.management.software.staff.ui.FieldStaffListActivity

class TeamMembersObserver(private val activity: FieldStaffListActivity) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null emission is passed on as is, which lets the adapter show an empty list.
        val list = t as List<TeamAssignedMemberBean?>?
        (activity.binding.listView.adapter as TeamMembersAdapter).submitList(
            list
        )
    }
}
