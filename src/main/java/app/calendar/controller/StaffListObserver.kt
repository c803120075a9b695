/*
 * Pushes each staff list emission into the staff selection adapter and sets the binding's loading
 * flag, treating both null and empty lists as loading.
 */
package app.calendar.controller


import app.staff.adapter.StaffSelectionAdapter
import androidx.lifecycle.Observer
import app.staff.model.StaffHeaderBean
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity

class StaffListObserver(private val activity: StaffFilterActivity) : Observer<List<StaffHeaderBean>?> {
    override fun onChanged(list: List<StaffHeaderBean>?) {
        activity.binding.apply {
            setIsLoading(list.isNullOrEmpty())
            (recyclerView.adapter as StaffSelectionAdapter).submitList(list)

        }
    }
}
