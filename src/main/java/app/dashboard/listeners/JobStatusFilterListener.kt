/*
 * Drives the dashboard's status filter sheet through the view model's shared statusFilter list.
 * Taps only change that list and redraw the checklist. onApply and onReset save it as JSON under
 * "dashboard_filter", detach the old observer, re-run searchJobs() and restyle the textTwelve
 * status chip. The id 0 is an "all" marker that the code never leaves beside a partial selection.
 */
package app.dashboard.listeners

import androidx.core.content.ContextCompat
import app.listeners.PriorityFilterListener
import app.ui.binding.FilterOptionsBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.R

class JobStatusFilterListener(
    private val fragment: DashboardFragment,
    private val dialog: BottomSheetDialog,
    private val adapter: FilterOptionsBinding
) : PriorityFilterListener {
    override fun onItemChanged(progress: Int) {

    }

    /**
     * From [0], tapping 3 gives [0,3]; only one of ids 1..6 is present, so 0 is removed, leaving
     * [3]. Tapping 3 again empties the list, and 0 is restored: [0]. From [1..5], tapping 6 makes
     * six ids, giving [1..6,0]. Ids are added only when absent, so no duplicates arise.
     */
    override fun onItemSelected(statusId: Int) {
        val statusFilter = fragment.viewModel.statusFilter

        // 0 stands for "all"; it is kept only while every status 1..6 is selected
        if (statusFilter.contains(statusId)) {
            if (statusId == 0) {
                // Tapping the already-selected 0 resets the list to [0].
                statusFilter.clear()
                statusFilter.add(0)
            } else {
                statusFilter.remove(statusId)
                if (statusFilter.contains(0)) {
                    statusFilter.remove(0)
                }
                if (statusFilter.size == 0) {
                    statusFilter.add(0)
                }
            }
        } else {
            if (statusId == 0) {
                statusFilter.clear()
                statusFilter.add(statusId)
            } else {
                statusFilter.add(statusId)
                val remainingFilters = statusFilter.filter { it in 1..6 }
                if (remainingFilters.size == 6) {
                    if (!statusFilter.contains(0)) {
                        statusFilter.add(0)
                    }
                } else {
                    if (statusFilter.contains(0)) {
                        statusFilter.remove(0)
                    }
                }

            }
        }
        // Only the checklist is updated here; the filter mark follows on apply or reset.
        adapter.setSelectedItems(statusFilter)

    }

    /**
     * The list is cleared before saving, so "[]" is stored while memory holds [0] afterwards.
     */
    override fun onReset() {
        fragment.viewModel.statusFilter.clear()
        PreferenceUtils.save(
            fragment.viewModel.preferences,
            "dashboard_filter",
            Gson().toJson(fragment.viewModel.statusFilter)
        )
        fragment.viewModel.statusFilter.add(0)

        // The old LiveData's observers are removed first so a previous search can't keep pushing
        // results. jobWithCustomerObserver must be non-null, or !! throws.
        fragment.jobWithCustomerData?.removeObservers(fragment.viewLifecycleOwner)
        fragment.jobWithCustomerData = fragment.viewModel.searchJobs()?.apply {
            observe(fragment.viewLifecycleOwner, fragment.jobWithCustomerObserver!!)
        }
        fragment.binding.textTwelve.background = ContextCompat.getDrawable(
            fragment.requireActivity(),
            R.drawable.bg_border_radius_gray
        )
        fragment.binding.textTwelve.text = fragment.getString(R.string.title_status)
        // The flag is true when either filter has a real selection (non-empty, no 0). For example,
        // status [0] with priority [2] gives true.
        fragment.binding.setLoading((fragment.viewModel.statusFilter.isNotEmpty() && !fragment.viewModel.statusFilter.contains(0)) ||
                (fragment.viewModel.priorityFilter.isNotEmpty() && !fragment.viewModel.priorityFilter.contains(0)))
        dialog.dismiss()
    }

    /**
     * The list is saved as is, including 0 when "all" is selected.
     */
    override fun onApply() {
        PreferenceUtils.save(
            fragment.viewModel.preferences,
            "dashboard_filter",
            Gson().toJson(fragment.viewModel.statusFilter)
        )
        fragment.jobWithCustomerData?.removeObservers(fragment.viewLifecycleOwner)
        fragment.jobWithCustomerData = fragment.viewModel.searchJobs()?.apply {
            observe(fragment.viewLifecycleOwner, fragment.jobWithCustomerObserver!!)
        }
        fragment.binding.setLoading((fragment.viewModel.statusFilter.isNotEmpty() && !fragment.viewModel.statusFilter.contains(0)) ||
                (fragment.viewModel.priorityFilter.isNotEmpty() && !fragment.viewModel.priorityFilter.contains(0)))
        fragment.binding.apply {
            // For [2,5] the chip turns green and reads the title_status text plus " (2)". With 0
            // present it turns gray with the plain title.
            if (fragment.viewModel.statusFilter.size > 0 && !fragment.viewModel.statusFilter.contains(0)) {
                textTwelve.background = ContextCompat.getDrawable(
                    fragment.requireActivity(),
                    R.drawable.bg_corner_border_radius_green
                )
                textTwelve.text = (fragment.getString(R.string.title_status) + " "
                        + "("
                        + fragment.viewModel.statusFilter.size + ")"
                        )
            } else {
                textTwelve.background = ContextCompat.getDrawable(
                    fragment.requireActivity(),
                    R.drawable.bg_border_radius_gray
                )
                textTwelve.text = (fragment.getString(R.string.title_status))
            }
        }
        dialog.dismiss()
    }

    override fun onDismiss() {
        dialog.dismiss()
    }
}
