/*
 * Re-filters the staff list whenever the search query changes, then pushes the result to the
 * adapter and the count label.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.AdminStaffAdapter
class AdminStaffQueryObserver(
   private val fragment: AdminStaffFragment
) : Observer<String> {
    override fun onChanged(query: String) {
        val filtered = fragment.viewModel.filterAdminStaffByQuery(query)
        (fragment.binding.recyclerView.adapter as AdminStaffAdapter).submitList(filtered)
        fragment.updateCount(filtered.size)
    }
}
