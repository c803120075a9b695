/*
 * Handles the status filter bottom sheet for a job list fragment, editing the view model's
 * statusFilter collection directly, with 0 as the all marker. Taps toggle statuses and redraw the
 * options. Reset and apply write the collection as JSON under "client_job_filter", rerun the
 * fragment's date filter at its cached position, close the dialog and refresh the host
 * ClientDetailsActivity's filter views.
 */
package app.ui.callbacks

import app.listeners.PriorityFilterListener
import app.ui.binding.FilterOptionsBinding
import app.util.CommonUtils
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.customer.ui.ClientDetailsActivity

class JobFilterListener(
    private val fragment: JobListFragment,
    private val dialog: BottomSheetDialog,
    private val filterBinding: FilterOptionsBinding
) : PriorityFilterListener {

    override fun onReset() {
        fragment.viewModel.statusFilter.clear()
        // Reset fills in all five statuses from CommonUtils.addRangeToList(1, 5) plus the all marker 0.
        CommonUtils.addRangeToList(1, 5, fragment.viewModel.statusFilter)
        fragment.viewModel.statusFilter.add(0)
        // Here the all marker is added before saving, so the stored JSON matches the in-memory
        // list.
        PreferenceUtils.save(fragment.viewModel.preferences, "client_job_filter",
            Gson().toJson(fragment.viewModel.statusFilter))
        fragment.applyDateFilter(fragment.viewModel.jobFilterCache.selectedPosition)
        dialog.dismiss()
        (fragment.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }
    /**
     * Toggles one status. Removing a status also drops 0, and an empty result falls back to [0];
     * adding one sets 0 only once six entries lie in 1..6. For example [1,2,3,4,5] with 6 tapped
     * becomes [1,2,3,4,5,6,0], then tapping 3 gives [1,2,4,5,6]; tapping 0 always leaves [0].
     */
    override fun onItemSelected(i: Int) {
        if (fragment.viewModel.statusFilter.contains(i)) {
            if (i != 0) {
                fragment.viewModel.statusFilter.remove(i)
                if (fragment.viewModel.statusFilter.contains(0)) {
                    fragment.viewModel.statusFilter.remove(0)
                }
                if (fragment.viewModel.statusFilter.size == 0) {
                    fragment.viewModel.statusFilter.add(0)
                }
            } else {
                fragment.viewModel.statusFilter.clear()
                fragment.viewModel.statusFilter.add(0)
            }
        } else {
            if (i == 0) {
                fragment.viewModel.statusFilter.clear()
                fragment.viewModel.statusFilter.add(i)
            } else {
                fragment.viewModel.statusFilter.add(i)
                val allSelected = fragment.viewModel.statusFilter.filter { (it in 1..6) }.size == 6
                if (!allSelected) {
                    if (fragment.viewModel.statusFilter.contains(0)) {
                        fragment.viewModel.statusFilter.remove(0)
                    }
                } else {
                    if (!fragment.viewModel.statusFilter.contains(0)) {
                        fragment.viewModel.statusFilter.add(0)
                    }
                }
            }
        }
        if (fragment.viewModel.statusFilter.isNotEmpty()) {
            fragment.viewModel.jobFilterCache.selectedPosition
        }
        filterBinding.setSelectedItems(fragment.viewModel.statusFilter)
    }

    override fun onItemChanged(column: Int) {

    }

    override fun onApply() {
        PreferenceUtils.save(fragment.viewModel.preferences, "client_job_filter",
            Gson().toJson(fragment.viewModel.statusFilter))
        fragment.applyDateFilter(fragment.viewModel.jobFilterCache.selectedPosition)
        dialog.dismiss()
        (fragment.requireActivity() as ClientDetailsActivity).refreshFilterViews()
    }

    override fun onDismiss() {
        dialog.dismiss()
    }

}
