/*
 * Re-runs the current search-query filter whenever the refresh flag emits, whatever its value, and
 * updates the list and count from the result.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.AdminStaffAdapter
class AdminStaffRefreshObserver(
    private val fragment: AdminStaffFragment
) : Observer<Boolean> {
    override fun onChanged(ignored: Boolean) {
        val refreshed = fragment.viewModel.filterAdminStaffByQuery(fragment.viewModel.searchQuery.value)
        (fragment.binding.recyclerView.adapter as AdminStaffAdapter).submitList(refreshed)
        fragment.updateCount(refreshed.size)
    }
}
