/*
 * Handles the sort-order bottom sheet: choice 0 sets ascending and choice 1 sets descending in the
 * view model's sort flag. The fragment's date filter reruns only when the flag actually changes,
 * and a null flag counts as a change. The dialog closes first, whatever was chosen.
 */
package app.ui.callbacks

import app.listener.DialogListener
import app.ui.binding.BottomsheetJobSortOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ToggleFilterListener(
    private val dialog: BottomSheetDialog,
    private val fragment: JobListFragment,
    private val filterBinding: BottomsheetJobSortOptionsBinding
): DialogListener {
    override fun onItemSelected(i: Int) {
        dialog.dismiss()

        when (i) {
            0 -> {
                if (fragment.viewModel.getSortDescLiveData().value != false) {
                    fragment.viewModel.getSortDescLiveData().value =  false
                    fragment.applyDateFilter(fragment.viewModel.jobFilterCache.selectedPosition)
                }
            }
            1 -> {
                if (fragment.viewModel.getSortDescLiveData().value != true) {
                    fragment.viewModel.getSortDescLiveData().value = true
                    fragment.applyDateFilter(fragment.viewModel.jobFilterCache.selectedPosition)
                }
            }
        }
        // The icon count mirrors the flag: 1 for descending, otherwise 0, including after an index
        // other than 0 or 1.
        filterBinding.setIconCount(if (fragment.viewModel.getSortDescLiveData().value == true) 1 else 0)
    }

    override fun onDismiss() {
        dialog.dismiss()
    }
}
