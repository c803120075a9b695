package app.request.callbacks

import androidx.lifecycle.Observer
import app.request.adapters.TeamMembersAdapter
import field.service.schedule.management.software.request.ui.CreateRequestActivity

/**
 * Pushes team list updates into the create screen's member adapter; a null list is passed through
 * unchanged.
 */
class CreateRequestTeamObserver(private val activity: CreateRequestActivity) : Observer<List<TeamItem>?> {
    override fun onChanged(value: List<TeamItem>?) {
        (activity.binding.itemsList.adapter as TeamMembersAdapter).submitList(value)
    }
}
