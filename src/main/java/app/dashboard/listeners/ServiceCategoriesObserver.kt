package app.dashboard.listeners

import androidx.lifecycle.Observer
import app.service.adapter.ServiceCategoryAdapter
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.dashboard.ui.ServiceCategoriesActivity

class ServiceCategoriesObserver(
    private val activity: ServiceCategoriesActivity
) : Observer<List<Any?>?> {

    override fun onChanged(data: List<Any?>?) {
        // The shared progress dialog is closed only once non-empty data arrives; null or empty
        // results leave it showing.
        if (!data.isNullOrEmpty()) {
            if (LoadingDialogManager.progressDialog?.isShowing == true) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        }

        val binding = activity.binding
        (binding.recyclerView.adapter as ServiceCategoryAdapter).submitList(data)
        // The empty state is shown for both null and an empty list.
        binding.empty = data == null || data.isEmpty()
    }
}
