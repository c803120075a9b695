/*
 * Shows the observed service categories in the activity's list and sets its empty state when the
 * data is null or empty; non-empty data also closes the shared loading dialog.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.service.adapter.ServiceCategoryAdapter
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity

class ServiceCategoriesObserver(
    private val activity: ServiceCategoriesActivity
) : Observer<List<CategoryWithServiceCount>?> {

    override fun onChanged(data: List<CategoryWithServiceCount>?) {
        if (!data.isNullOrEmpty()) {
            // Clearing the shared reference after dismiss keeps later code from reusing the closed
            // dialog.
            if (LoadingDialogManager.progressDialog?.isShowing == true) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        }

        val binding = activity.binding
        (binding.recyclerView.adapter as ServiceCategoryAdapter).submitList(data)
        binding.setEmpty(data == null || data.isEmpty())
    }
}
