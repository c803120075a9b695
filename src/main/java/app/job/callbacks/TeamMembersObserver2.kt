package app.job.callbacks

import field.service.schedule.management.software.request.adapters.TeamMembersAdapter
import androidx.lifecycle.Observer

class TeamMembersObserver2(private val owner: JobDetailFragment) : Observer<List<TeamResponse?>> {
    override fun onChanged(value: List<TeamResponse?>) {
        // A new adapter is set on every change, so the list is rebuilt instead of diffed against
        // the old one.
        owner.binding.teamMembersList.adapter = TeamMembersAdapter()
        (owner.binding.teamMembersList.adapter as TeamMembersAdapter).submitList(
            value
        )
    }
}
