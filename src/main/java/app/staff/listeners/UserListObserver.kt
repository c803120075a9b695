/*
 * Shows each new list of users with their staff in the manage-user screen's list, and sets the
 * binding's loading flag to true whenever the delivered list is empty.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.holder.listeners.StaffFieldAdapter
import field.service.schedule.management.software.staff.models.UserEntityWithStaff
import field.service.schedule.management.software.staff.ui.ManageUserActivity

class UserListObserver(private val activity: ManageUserActivity) : Observer<List<UserEntityWithStaff>> {

    override fun onChanged(value: List<UserEntityWithStaff>) {
        (activity.binding.recyclerView.adapter as StaffFieldAdapter).submitList(value)
        activity.binding.setIsLoading(value.isEmpty())
    }
}
