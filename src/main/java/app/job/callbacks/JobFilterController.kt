/*
 * Handles the callbacks of the job status filter sheet. Each tap updates the status selection held
 * in the fragment's view model and then passes it to the options binding. Reset and apply both
 * save a JSON selection under "job_filter", re-run the fragment's date filter with the selected
 * date position, close the dialog and restyle the status badge. Item changes are ignored, and
 * dismiss only closes the dialog.
 */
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
 * 1..statusLimit is chosen, in which case 0 is added alongside them.
 */
class JobFilterController(
    private val filterFragment: JobListFragment,
    private val dialog: BottomSheetDialog,
    private val filterAdapter: FilterOptionsBinding,
) :
    PriorityFilterListener {
    /**
     * Left empty; only onItemSelected changes the selection.
     */
    override fun onItemChanged(position: Int) {
    }

    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onReset() {
        val viewModel = filterFragment.viewModel
        viewModel.statusFilterLiveData.value?.clear()
        PreferenceUtils.save(
            viewModel.preferences,
            "job_filter",
            Gson().toJson(viewModel.statusFilterLiveData.value)
        )
        // 0 is added only after saving, so the stored value is an empty JSON array while the live
        // selection becomes [0], the "all" state.
        viewModel.statusFilterLiveData.value?.add(0)
        filterFragment.applyDateFilter(viewModel.filterModelLiveData.value?.selectedPosition ?: 4)
        dialog.dismiss()
        filterFragment.binding.run {
            // With 0 present the first clause is false, so after a reset the button shows only
            // when the date position differs from the fallback 4.
            setShowButton((viewModel.statusFilterLiveData.value?.isNotEmpty() == true
                    && viewModel.statusFilterLiveData.value?.contains(0) != true)
                    || viewModel.filterModelLiveData.value?.selectedPosition != 4)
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
            // Tapping a chosen 0 resets the selection to just [0]. Tapping any other chosen option
            // removes it along with 0, and an emptied selection falls back to [0]. Example with
            // statusLimit 3: [1,2,3,0] minus 2 gives [1,3]; [1] minus 1 gives [0].
            if (statusFilterLiveData.value?.contains(position) == true) {
                if (position == 0) {
                    statusFilterLiveData.value?.clear()
                    statusFilterLiveData.value?.add(position)
                } else {
                    statusFilterLiveData.value?.remove(position)
                    if (statusFilterLiveData.value?.contains(0) == true)
                        statusFilterLiveData.value?.remove(0)
                    if (statusFilterLiveData.value?.isEmpty() != false)
                        statusFilterLiveData.value?.add(0)
                }
            } else {
                // Tapping an unchosen 0 drops every individual option.
                if (position == 0) {
                    statusFilterLiveData.value?.clear()
                    statusFilterLiveData.value?.add((0))
                } else {
                    statusFilterLiveData.value?.add(position)
                    // Counts selected individual options; only when all statusLimit of them are
                    // selected does the selection switch to including 0.
                    val size = statusFilterLiveData.value?.filter { it ->
                        it in 1..statusLimit
                    }?.size
                    // Example with statusLimit 3: [1,2] plus 3 counts 3, so 0 is added, giving
                    // [1,2,3,0]; [0] plus 1 counts 1, so 0 is removed, giving [1].
                    if (size != statusLimit) {
                        if (statusFilterLiveData.value?.contains(0) == true)
                            statusFilterLiveData.value?.remove(0)
                    } else {
                        if (statusFilterLiveData.value?.contains(0) != true)
                            statusFilterLiveData.value?.add(0)
                    }
                }
            }
            // The list is changed in place and never reassigned, so the binding is given the new
            // selection explicitly here.
            filterAdapter.setSelectedItems(statusFilterLiveData.value)
        }

    }

    override fun onApply() {
        val viewModel = filterFragment.viewModel
        // Saves whatever the taps left, including [0] or every option plus 0.
        PreferenceUtils.save(
            viewModel.preferences,
            "job_filter",
            Gson().toJson(viewModel.statusFilterLiveData.value)
        )
        filterFragment.applyDateFilter(
            viewModel.filterModelLiveData.value?.selectedPosition ?: 4
        )
        dialog.dismiss()
        filterFragment.binding.run {

            setShowButton((viewModel.statusFilterLiveData.value?.isNotEmpty() == true
                    && viewModel.statusFilterLiveData.value?.contains(0) != true)
                    || viewModel.filterModelLiveData.value?.selectedPosition != 4)
            // The green badge with a count appears only for a non-empty selection without 0.
            // Choosing every option adds 0, so that case falls back to the gray badge with the
            // plain title.
            if ((viewModel.statusFilterLiveData.value?.size
                    ?: 0) > 0 && viewModel.statusFilterLiveData.value?.contains(0) != true
            ) {
                countText.background =
                    ContextCompat.getDrawable(
                        filterFragment.requireActivity(),
                        R.drawable.bg_corner_border_radius_green
                    )
                // Builds the title followed by the count in parentheses, e.g. two chosen options
                // give "<title> (2)".
                countText.text = String.format(
                    "%s %s%s%s",
                    filterFragment.getString(R.string.title_status),
                    "(", viewModel.statusFilterLiveData.value?.size ?: 0, ")"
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
