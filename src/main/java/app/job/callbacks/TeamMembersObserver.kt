/*
 * Pushes each team member list from the observed data into the TeamListAdapter already attached to
 * the visit screen's team list. The list's element type is not checked by the cast at runtime.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.request.adapters.TeamListAdapter
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.job.ui.CreateVisitActivity

class TeamMembersObserver(private val activity: CreateVisitActivity) : Observer<Any> {

    override fun onChanged(t: Any) {
        @Suppress("UNCHECKED_CAST")
        val members = t as List<StaffHeaderBean>
        val adapter = activity.binding.rvTeamList.adapter as TeamListAdapter
        adapter.submitList(members)
    }
}
