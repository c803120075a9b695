/*
 * Handles the priority filter bottom sheet for a job list fragment. Each tap edits the priority
 * list held inside the view model's LiveData in place and redraws the checkbox list, with 0
 * standing for all priorities. Apply and reset store the list as JSON under
 * "client_job_priority_filter", rerun the fragment's date filter at its cached position, close the
 * dialog and refresh the host activity's filter views. The list is changed in place rather than
 * reassigned, so LiveData observers are not notified, and every step is skipped when the LiveData
 * holds null.
 */
package app.ui.callbacks

import app.listeners.PriorityFilterListener
import app.ui.binding.CheckBoxListBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity

class ClientPriorityFilterListener(
    private val fragment: JobListFragment,
    private val dialog: BottomSheetDialog,
    private val filterBinding: CheckBoxListBinding
) : PriorityFilterListener {

    override fun onReset() {
        fragment.viewModel.getPriorityFilterLiveData().value?.clear()
        // The list is saved while still empty and only then gets the marker 0, so after a reset
        // storage holds [] while memory holds [0].
        PreferenceUtils.save(fragment.viewModel.preferences, "client_job_priority_filter",
            Gson().toJson(fragment.viewModel.getPriorityFilterLiveData().value))
        fragment.viewModel.getPriorityFilterLiveData().value?.add(0)
        fragment.applyDateFilter(fragment.viewModel.jobFilterCache.selectedPosition)
        dialog.dismiss()
        (fragment.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }

    /**
     * Toggles one priority while keeping the marker 0 in step: 0 is present when nothing specific
     * is chosen or when all of 1..4 are. For example [0,1,2,3,4] with 2 tapped becomes [1,3,4],
     * [1,2,3] with 4 tapped becomes [1,2,3,4,0], and tapping 0 in any state leaves [0].
     */
    override fun onItemSelected(i: Int) {
        if (fragment.viewModel.getPriorityFilterLiveData().value?.contains(i) == true) {
            if (i != 0) {
                fragment.viewModel.getPriorityFilterLiveData().value?.remove(i)
                if (fragment.viewModel.getPriorityFilterLiveData().value?.contains(0) == true) {
                    fragment.viewModel.getPriorityFilterLiveData().value?.remove(0)
                }
                // Deselecting the last specific priority falls back to [0] rather than leaving an
                // empty list.
                if ((fragment.viewModel.getPriorityFilterLiveData().value?.size ?: 0) == 0) {
                    fragment.viewModel.getPriorityFilterLiveData().value?.add(0)
                }
            } else {
                fragment.viewModel.getPriorityFilterLiveData().value?.clear()
                fragment.viewModel.getPriorityFilterLiveData().value?.add(0)
            }
        } else {
            if (i == 0) {
                fragment.viewModel.getPriorityFilterLiveData().value?.clear()
                fragment.viewModel.getPriorityFilterLiveData().value?.add(i)
            } else {
                fragment.viewModel.getPriorityFilterLiveData().value?.add(i)
                val allSelected = fragment.viewModel.getPriorityFilterLiveData().value?.filter { it in 1..4 }?.size == 4

                if (!allSelected) {
                    if (fragment.viewModel.getPriorityFilterLiveData().value?.contains(0) == true) {
                        fragment.viewModel.getPriorityFilterLiveData().value?.remove(0)
                    }
                } else {
                    if (fragment.viewModel.getPriorityFilterLiveData().value?.contains(0) == false) {
                        fragment.viewModel.getPriorityFilterLiveData().value?.add(0)
                    }
                }
            }
        }
        filterBinding.setItems(fragment.viewModel.getPriorityFilterLiveData().value)
    }

    override fun onItemChanged(column: Int) {

    }

    override fun onApply() {
        PreferenceUtils.save(fragment.viewModel.preferences, "client_job_priority_filter",
            Gson().toJson(fragment.viewModel.getPriorityFilterLiveData().value))
        fragment.applyDateFilter(fragment.viewModel.jobFilterCache.selectedPosition)
        dialog.dismiss()
        (fragment.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }

    override fun onDismiss() {
        dialog.dismiss()
    }

}
