/*
 * Feeds each user list into the detail screen's team adapter and toggles the binding's enabled
 * flag to match the list.
 */
package app.request.callbacks

import androidx.lifecycle.Observer
import field.service.schedule.management.software.database.entities.UserEntity
import app.request.adapters.RequestDetailsTeamAdapter
import field.service.schedule.management.software.request.ui.RequestDetailActivity

class RequestDetailTeamObserver(private val activity: RequestDetailActivity) : Observer<List<UserEntity>?> {
    override fun onChanged(value: List<UserEntity>?) {
        activity.binding.apply {
            (recyclerTwo.adapter as RequestDetailsTeamAdapter).submitList(value)
            // Enabled is true only for a null or empty list; a list of 2 users sets it false.
            setEnabled(value == null || value.isEmpty())
        }
    }
}
