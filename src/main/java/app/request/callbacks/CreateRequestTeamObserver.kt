/*
 * Pushes each new staff list into the team RecyclerView's adapter; that adapter must be a
 * TeamListAdapter, or the cast throws.
 */
package app.request.callbacks

import androidx.lifecycle.Observer
import app.request.adapters.TeamListAdapter
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.request.ui.CreateRequestActivity

class CreateRequestTeamObserver(private val activity: CreateRequestActivity) : Observer<List<StaffHeaderBean>?> {
    /**
     * A null list is passed straight to submitList.
     */
    override fun onChanged(value: List<StaffHeaderBean>?) {
        (activity.binding.rvTeam.adapter as TeamListAdapter).submitList(value)
    }
}
