package app.job.callbacks

import app.listeners.PriorityFilterListener
import app.ui.binding.StatsGridBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The date-filter sheet of the jobs list: a range option (today ... custom) is picked, the custom
 * range's from/to dates are picked with the date picker, and the choice is applied or reset.
 */
class DateFilterController(
    private val fragment: JobListFragment,
    private val dialog: BottomSheetDialog,
    private val binding: StatsGridBinding
) : PriorityFilterListener {

    override fun onItemChanged(position: Int) {
        // 0 picks the start date, any other value the end date.
        val isStart = position == 0
        val date = (if (isStart) fragment.viewModel.startDateLiveData.value else fragment.viewModel.endDateLiveData.value) ?: ""
        JobListFragment.showDatePicker(fragment, date, isStart) { startDate, endDate ->
            if (isStart) binding.titleText.text = startDate else binding.valueThree.text = endDate
        }
    }

    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onReset() {
        // 4 is the "no date filter" position.
        fragment.viewModel.filterModelLiveData.value?.selectedPosition = 4
        fragment.applyDateFilter(4)
        dialog.dismiss()
    }

    override fun onItemSelected(position: Int) {
        binding.setCount(position)
        fragment.viewModel.filterModelLiveData.value?.selectedPosition = position
    }

    override fun onApply() {
        fragment.applyDateFilter(fragment.viewModel.filterModelLiveData.value?.selectedPosition ?: 4)
        dialog.dismiss()
    }
}
