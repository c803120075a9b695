/*
 * Connects the filter bottom sheet to the job list fragment. It records the chosen position in the
 * view model's jobFilterCache and only applies it in onApply, while onReset applies a fixed
 * position. Apply and reset both dismiss the dialog and then cast the host activity to
 * ClientDetailsActivity to refresh its filter views, so the cast throws under any other host.
 */
package app.ui.callbacks

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.StatsGridBinding
import app.listeners.PriorityFilterListener
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity

class ActionsCallback(
    private val fragment: JobListFragment,
    private val dialog: BottomSheetDialog,
    private val binding: StatsGridBinding
) : PriorityFilterListener {

    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onApply() {
        fragment.applyDateFilter(
            fragment.viewModel.jobFilterCache.selectedPosition
        )
        dialog.dismiss()

        (fragment.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }

    /**
     * A type of 0 edits the start date and any other value edits the end date; when the live data
     * holds null, the picker is seeded with an empty string.
     */
    override fun onItemChanged(type: Int) {
        val fromDate = type == 0

        val date =
            if (type == 0)
                (fragment.viewModel.getDateStartLiveData().value ?: "")
            else
                (fragment.viewModel.getDateEndLiveData().value ?: "")

        JobListFragment.showDatePicker(
            fragment, date,
            fromDate
        ) { startDate: String, endDate: String ->
            if (fromDate)
                // This callback writes the picked date only into the binding text.
                binding.titleText.text = startDate
            else
                binding.valueThree.text = endDate
        }
    }

    override fun onItemSelected(selectedIndex: Int) {
        // Selecting a row updates the binding and the cache, but filtering waits for onApply.
        binding.setCount(selectedIndex)
        fragment.viewModel.jobFilterCache.selectedPosition = selectedIndex
    }

    override fun onReset() {
        // Reset stores position 4 and applies the same position, so the cache and the fragment
        // agree.
        fragment.viewModel.jobFilterCache.selectedPosition = 4
        fragment.applyDateFilter(4)
        dialog.dismiss()
        (fragment.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }
}
