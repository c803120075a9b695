package app.request.callbacks

import androidx.lifecycle.Observer
import app.request.adapters.RequestDetailsTeamAdapter
import field.service.schedule.management.software.request.ui.RequestDetailActivity

/**
 * Refreshes the detail team list and flags it empty for the layout.
 */
class RequestDetailTeamObserver(private val activity: RequestDetailActivity) : Observer<List<TeamItem>?> {
    override fun onChanged(value: List<TeamItem>?) {
        activity.binding.apply {
            (teamList.adapter as RequestDetailsTeamAdapter).submitList(value)
            // Null and an empty list both count as no team.
            isTeamEmpty = value == null || value.isEmpty()
        }
    }
}
