package app.job.callbacks

import app.request.adapters.TeamListAdapter
import app.staff.model.StaffHeaderBean
import androidx.lifecycle.Observer

class JobDetailTeamMembersObserver(private val owner: JobDetailFragment) : Observer<List<StaffHeaderBean>> {
    override fun onChanged(value: List<StaffHeaderBean>) {
        // A new adapter is set on every change, so the list is rebuilt instead of diffed against
        // the old one.
        owner.binding.teamMembersList.adapter = TeamListAdapter()
        (owner.binding.teamMembersList.adapter as TeamListAdapter).submitList(
            value
        )
    }
}
