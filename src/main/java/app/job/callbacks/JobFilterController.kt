package app.job.callbacks

import androidx.core.content.ContextCompat
import app.listeners.PriorityFilterListener
import app.ui.binding.FilterOptionsBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.R

/**
 * Selection rules: 0 means "all" and is exclusive of individual options unless every option
 * 1..optionCount+1 is chosen, in which case 0 is added alongside them.
 */
class JobFilterController(
    private val filterFragment: JobListFragment,
    private val dialog: BottomSheetDialog,
    private val filterAdapter: FilterOptionsBinding,
) :
    PriorityFilterListener {
    override fun onTabSelected(position: Int) {
    }

    override fun onCancel() {
        dialog.dismiss()
    }

    override fun onReset() {
        val viewModel = filterFragment.viewModel
        // The cleared list is persisted before 0 is re-added, so the saved filter after a reset is
        // an empty array while the live selection is [0].
        viewModel.selectedItems.value?.clear()
        PreferenceUtils.save(
            viewModel.getAppContext(),
            "job_filter",
            Gson().toJson(viewModel.selectedItems.value)
        )
        viewModel.selectedItems.value?.add(0)
        // Status position 4 is the fallback when no status is selected and is treated as "no
        // status filter" by showButton.
        filterFragment.applyDateFilter(viewModel.getSelectedStatus().value?.selectedPosition ?: 4)
        dialog.dismiss()
        filterFragment.binding.run {
            // The button shows when a specific-item filter is active or the status differs from 4.
            showButton = (viewModel.selectedItems.value?.isNotEmpty() == true
                    && viewModel.selectedItems.value?.contains(0) != true)
                    || viewModel.getSelectedStatus().value?.selectedPosition != 4
            countText.background =
                ContextCompat.getDrawable(
                    filterFragment.requireActivity(),
                    R.drawable.bg_border_radius_gray
                )
            countText.text = filterFragment.getString(R.string.title_status)
        }
    }

    override fun onItemSelected(position: Int) {
        val viewModel = filterFragment.viewModel
        viewModel.run {
            if (selectedItems.value?.contains(position) == true) {
                if (position == 0) {
                    selectedItems.value?.clear()
                    selectedItems.value?.add(position)
                } else {
                    selectedItems.value?.remove(position)
                    if (selectedItems.value?.contains(0) == true)
                        selectedItems.value?.remove(0)
                    // isEmpty() != false is also true when the list is null, though add then does
                    // nothing.
                    if (selectedItems.value?.isEmpty() != false)
                        selectedItems.value?.add(0)
                }
            } else {
                if (position == 0) {
                    selectedItems.value?.clear()
                    selectedItems.value?.add((0))
                } else {
                    selectedItems.value?.add(position)
                    // Counts selected individual options; only when all optionCount+1 of them are
                    // selected does the selection switch to including 0.
                    val size = selectedItems.value?.filter { it ->
                        it in 1..(optionCount + 1)
                    }?.size
                    if (size != optionCount + 1) {
                        if (selectedItems.value?.contains(0) == true)
                            selectedItems.value?.remove(0)
                    } else {
                        if (selectedItems.value?.contains(0) != true)
                            selectedItems.value?.add(0)
                    }
                }
            }
            filterAdapter.selectedItems = selectedItems.value
        }

    }

    override fun onApply() {
        val viewModel = filterFragment.viewModel
        PreferenceUtils.save(
            viewModel.getAppContext(),
            "job_filter",
            Gson().toJson(viewModel.selectedItems.value)
        )
        filterFragment.applyDateFilter(
            viewModel.getSelectedStatus().value?.selectedPosition ?: 4
        )
        dialog.dismiss()
        filterFragment.binding.run {

            showButton = (viewModel.selectedItems.value?.isNotEmpty() == true
                    && viewModel.selectedItems.value?.contains(0) != true)
                    || viewModel.getSelectedStatus().value?.selectedPosition != 4
            // The count shown is the full list size; 0 never appears here because lists containing
            // it take the gray branch.
            if ((viewModel.selectedItems.value?.size
                    ?: 0) > 0 && viewModel.selectedItems.value?.contains(0) != true
            ) {
                countText.background =
                    ContextCompat.getDrawable(
                        filterFragment.requireActivity(),
                        R.drawable.bg_corner_border_radius_green
                    )
                // Formats as the status title followed by "(n)", e.g. "Status (3)".
                countText.text = String.format(
                    "%s %s%s%s",
                    filterFragment.getString(R.string.title_status),
                    "(", viewModel.selectedItems.value?.size ?: 0, ")"
                )
            } else {
                countText.background = ContextCompat.getDrawable(
                    filterFragment.requireActivity(),
                    R.drawable.bg_border_radius_gray
                )
                countText.text = filterFragment.getString(R.string.title_status)
            }
        }
    }
}
