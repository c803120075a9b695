package app.ui.callbacks

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.StatsGridBinding
import app.listeners.PriorityFilterListener
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity

/**
 * Handles the date filter bottom sheet for the job list.
 */
class ActionsCallback(
    private val t: JobListFragment,
    private val b: BottomSheetDialog,
    private val binding: StatsGridBinding
) : PriorityFilterListener {

    override fun onDismiss() {
        b.dismiss()
    }

    override fun onApply() {
        // Applies the index saved by the slider before dismissing.
        t.applyDateFilter(
            t.viewModel.jobFilterCache.selectedPosition
        )
        b.dismiss()

        (t.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }

    override fun onItemChanged(type: Int) {
        // Type 0 picks the start date; any other value picks the end date.
        val fromDate = type == 0

        val date =
            if (type == 0)
                (t.viewModel.getDateStartLiveData().value ?: "")
            else
                (t.viewModel.getDateEndLiveData().value ?: "")

        JobListFragment.showDatePicker(
            t, date,
            fromDate
        ) { startDate: String, endDate: String ->
            if (fromDate)
                binding.titleText.text = startDate
            else
                binding.valueThree.text = endDate
        }
    }

    override fun onItemSelected(selectedIndex: Int) {
        binding.setCount(selectedIndex)
        t.viewModel.jobFilterCache.selectedPosition = selectedIndex
    }

    override fun onReset() {
        // Index 4 is stored and applied directly, overriding the slider choice.
        t.viewModel.jobFilterCache.selectedPosition = 4
        t.applyDateFilter(4)
        b.dismiss()
        (t.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }
}
