/*
 * Handles a choice in the job sort bottom sheet. Options 0 and 1 set sortDescLiveData to ascending
 * or descending, the search filter is reapplied only when that value really changes, and the
 * sheet's icon count shows whether descending sort is on.
 */
package app.job.callbacks

import app.listener.DialogListener
import app.ui.binding.BottomsheetJobSortOptionsBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogOptionListener(
    private val dialog: BottomSheetDialog,
    private val fragment: JobListFragment,
    private val binding: BottomsheetJobSortOptionsBinding
) : DialogListener {

    override fun onItemSelected(option: Int) {
        dialog.dismiss()
        if (option == 0 || option == 1) {
            val offset = option == 1
            val isOffset = fragment.viewModel.sortDescLiveData
            if (isOffset.value != offset) {
                isOffset.value = offset
                fragment.applySearchFilter()
            }
        }
        // This runs for every option, including values other than 0 and 1; a null sort value shows
        // as 0.
        binding.setIconCount(if (fragment.viewModel.sortDescLiveData.value == true) 1 else 0)
    }

    override fun onDismiss() {
        dialog.dismiss()
    }
}
