package app.job.callbacks

import androidx.lifecycle.Observer
import app.request.adapters.TeamMembersAdapter
import field.service.schedule.management.software.job.ui.CreateJobActivity

/**
 * Submits the observed team members to the team-members list of the create-job screen.
 */

class TeamMembersObserver3(private val activity: CreateJobActivity) : Observer<List<Any?>> {

    /**
     * A null value is passed through to submitList, which clears the team-member list.
     */
    override fun onChanged(value: List<Any?>?) {
        val chips =
            activity.binding.teamMembersRecyclerView.adapter as TeamMembersAdapter
        chips.submitList(value)
    }
}
