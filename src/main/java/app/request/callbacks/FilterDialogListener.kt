/*
 * Handles choices in the request filter bottom sheet. Each choice toggles a filter in the view
 * model, then refreshes the sheet and the filter indicator, filters the list again with the
 * current search text and saves the filter set as JSON under "request_filter".
 */
package app.request.callbacks

import app.listener.DialogListener
import app.ui.binding.ItemListBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class FilterDialogListener(
    private val fragment: RequestListFragment,
    private val dialogBinding: ItemListBinding,
    private val bottomSheet: BottomSheetDialog
) : DialogListener {
    override fun onItemSelected(position: Int) {
        fragment.viewModel.activeFilters.apply {
            // Toggle: choosing an active filter removes it, and choosing an inactive one adds it.
            if (contains(position))
                remove(position)
            else
                add(position)
        }.also {
            // The sheet's items are reset from activeFilters so the selection marks match the new
            // set.
            dialogBinding.setItems(fragment.viewModel.activeFilters)
            fragment.binding.setFilterEnabled(fragment.viewModel.activeFilters.isNotEmpty())
            // Filtering again with the trimmed search text keeps the search and the new filters
            // applied together.
            fragment.viewModel.filterRequests(fragment.binding.searchInput.text?.trim().toString())
            PreferenceUtils.save(
                fragment.viewModel.preferences, "request_filter",
                Gson().toJson(fragment.viewModel.activeFilters)
            )
        }
    }

    /**
     * Dismissing only closes the sheet. The filters already applied and saved stay as they are.
     */
    override fun onDismiss() {
        bottomSheet.dismiss()
    }


}
