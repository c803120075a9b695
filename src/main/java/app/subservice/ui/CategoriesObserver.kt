/*
 * Pushes each new category list into the fragment's adapter. It closes the shared progress dialog
 * once non-empty data arrives and sets the searching state when the list is empty.
 */
package app.subservice.ui

import androidx.lifecycle.Observer
import app.service.adapter.ServiceCategoryAdapter
import app.util2.LoadingDialogManager
import field.service.schedule.management.software.services.models.CategoryWithServiceCount

class CategoriesObserver(private val fragment: ServiceCategoriesFragment): Observer<List<CategoryWithServiceCount>> {
    override fun onChanged(it: List<CategoryWithServiceCount>) {
        // Only a non-empty list closes the dialog, so an empty result leaves it showing while the
        // empty list is still submitted below.
        if (!it.isNullOrEmpty()) {
            if (LoadingDialogManager.progressDialog != null && LoadingDialogManager.progressDialog?.isShowing == true) {
                LoadingDialogManager.progressDialog?.dismiss()
                LoadingDialogManager.progressDialog = null
            }
        }
        (fragment.binding.itemList.adapter as ServiceCategoryAdapter).submitList(it.toList())
        fragment.binding.setSearching(it.isEmpty())
    }


}
