/*
 * Copies each emitted staff list into the view model, shows the branch-filtered subset in the
 * recycler view and the count, and closes the shared loading dialog once a non-empty list arrives.
 */
package app.staff.listeners

import androidx.lifecycle.Observer
import app.adapter.AdminStaffAdapter
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.database.entities.AdminStaffBean

class AdminStaffListObserver(
   private val fragment: AdminStaffFragment
) : Observer<List<AdminStaffBean>> {
    override fun onChanged(items: List<AdminStaffBean>) {
        // Clearing before adding keeps adminStaffList equal to the latest emission instead of
        // accumulating earlier ones.
        fragment.viewModel.adminStaffList.clear()
        fragment.viewModel.adminStaffList.addAll(items)
        val filtered = fragment.viewModel.filterAdminStaffByBranch()
        (fragment.binding.recyclerView.adapter as AdminStaffAdapter).submitList(filtered)
        // the loading dialog goes away once staff data has arrived
        if (!items.isEmpty()) {
            val dialog = LoadingDialogManager.progressDialog
            if (dialog != null && dialog.isShowing) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        }
        // The count shows the branch-filtered size, not the size of items.
        fragment.updateCount(filtered.size)
    }
}
