package app.job.callbacks

import androidx.lifecycle.Observer
import app.request.adapters.TeamListAdapter
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

/**
 * Submits the observed team members to the team-members list of the create-job screen.
 */

class CreateJobTeamMembersObserver(private val activity: CreateJobActivity) : Observer<List<StaffHeaderBean>> {

    /**
     * A null value is passed through to submitList, which clears the team-member list.
     */
    override fun onChanged(value: List<StaffHeaderBean>) {
        val chips =
            activity.binding.teamMembersRecyclerView.adapter as TeamListAdapter
        chips.submitList(value)
    }
}
