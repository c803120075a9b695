/*
 * Backs the schedule status filter sheet. Taps edit the view model's shared statusFilter list,
 * where 0 means all statuses, and refresh the binding's items and select-all flag. Apply saves the
 * list as JSON under its own preference key, sets the fragment's enabled flag, and reloads jobs
 * and job counts into fresh LiveData that the fragment's observers watch. The number of selectable
 * statuses depends on whether the user's role is staff.
 */
package app.calendar.controller

import app.listeners.PriorityFilterListener
import app.ui.binding.ChooseDaysBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class ScheduleFilterPresenter(
    private val dialog: BottomSheetDialog,
    private val fragment: ScheduleFragment,
    private val filterAdapter: ChooseDaysBinding
) : PriorityFilterListener {
    override fun onItemChanged(filterId: Int) {}
    override fun onReset() {}

    override fun onDismiss() {
        dialog.dismiss()
    }

    /**
     * Works like the priority toggle, but the full set is 1 to 5 for non-staff roles and 1 to 4
     * for staff.
     */
    override fun onItemSelected(filterId: Int) {
        // 0 stands for "all statuses"; staff users get one status fewer to choose from
        if (!fragment.viewModel.statusFilter.contains(filterId)) {
            if (filterId == 0) {
                fragment.viewModel.statusFilter.clear()
                fragment.viewModel.statusFilter.add(filterId)
            } else {
                fragment.viewModel.statusFilter.add(filterId)

                // The role check ignores case. A null user or role compares as not equal, so it is
                // treated as non-staff.
                val count = if (!fragment.viewModel.user?.role.equals("staff", true))
                    fragment.viewModel.statusFilter.filter { it in 1..5 }
                else
                    fragment.viewModel.statusFilter.filter { it in 1..4 }

                // For a staff user, picking 4 after [1, 2, 3] completes the set, so 0 is added. A
                // non-staff user would still need 5.
                if (count.size != if (!fragment.viewModel.user?.role.equals(
                        "staff",
                        true
                    )
                ) 5 else 4
                ) {
                    if (fragment.viewModel.statusFilter.contains(0))
                        fragment.viewModel.statusFilter.remove(0)
                } else {
                    if (!fragment.viewModel.statusFilter.contains(0))
                        fragment.viewModel.statusFilter.add(0)
                }
            }
        } else {
            // Deselecting one status removes 0 too. If nothing is left, the list falls back to
            // [0].
            if (filterId != 0) {
                fragment.viewModel.statusFilter.remove(filterId)
                if (fragment.viewModel.statusFilter.contains(0))
                    fragment.viewModel.statusFilter.remove(0)
                if (fragment.viewModel.statusFilter.size == 0)
                    fragment.viewModel.statusFilter.add(0)
            } else {
                fragment.viewModel.statusFilter.clear()
                fragment.viewModel.statusFilter.add(0)
            }
        }

        filterAdapter.setItems(fragment.viewModel.statusFilter)
        // setSelectAll gets false when the list is empty or holds 0, and true for any partial
        // selection.
        if (fragment.viewModel.statusFilter.isEmpty() || fragment.viewModel.statusFilter.contains(
                0
            )
        )
            filterAdapter.setSelectAll(false)
        else
            filterAdapter.setSelectAll(true)
    }

    override fun onApply() {
        dialog.dismiss()
        PreferenceUtils.save(
            fragment.viewModel.preferences,
            "schedule_filter",
            Gson().toJson(fragment.viewModel.statusFilter)
        )
        // Enabled only for a non-empty list without 0 that has fewer than 2 entries for staff or
        // fewer than 4 otherwise. For example, staff [3] is enabled, while non-staff [1, 2, 3, 4]
        // is not.
        fragment.binding.setEnabled(
            fragment.viewModel.statusFilter.size > 0 && !fragment.viewModel.statusFilter.contains(0) && (fragment.viewModel.statusFilter.size < if (fragment.viewModel.user?.role.equals(
                    "staff",
                    true
                )
            ) 2 else 4))

        // The reload runs after the save, so the new queries see the saved filter.
        fragment.jobsLiveData = fragment.viewModel.loadJobs()
        fragment.jobsLiveData?.observe(
            fragment.viewLifecycleOwner,
            fragment.observerJobs
        )

        fragment.jobCountsLiveData = fragment.viewModel.loadSchedules()
        fragment.jobCountsLiveData?.observe(
            fragment.viewLifecycleOwner,
            fragment.observerJobCounts
        )

    }


}
