/*
 * Backs the job priority filter sheet. Taps edit the view model's shared priorityFilter list in
 * place, where 0 means all priorities. Apply or reset saves the list as JSON under one preference
 * key and reloads jobs and job counts. Each reload assigns fresh LiveData to the fragment and
 * attaches its existing observers, then dismisses the dialog. The fragment's visible flag ends up
 * true only for a partial selection.
 */
package app.calendar.controller

import app.listeners.PriorityFilterListener
import app.ui.binding.CheckBoxListBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

class PriorityFilterPresenter(
    private val fragment: ScheduleFragment,
    private val dialog: BottomSheetDialog,
    private val filterAdapter: CheckBoxListBinding
) : PriorityFilterListener {

    override fun onReset() {

        // The list is cleared and saved before 0 is added, so the stored JSON is an empty array
        // while memory holds [0].
        fragment.viewModel.priorityFilter.clear()
        PreferenceUtils.save(
            fragment.viewModel.preferences,
            "schedule_job_priority_filter",
            Gson().toJson(fragment.viewModel.priorityFilter)
        )
        fragment.viewModel.priorityFilter.add(0)

        // Jobs and counts are reloaded only after the list is final, so both queries see the same
        // filter.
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

        dialog.dismiss()
        // Visible only for a non-empty list without 0. [2, 4] shows it, while [0] or [0, 1, 2, 3,
        // 4] hides it.
        fragment.binding.setVisible(
            fragment.viewModel.priorityFilter.isNotEmpty() && !fragment.viewModel.priorityFilter.contains(
                0
            ))
    }

    override fun onItemChanged(filterId: Int) {}
    override fun onDismiss() {
        dialog.dismiss()
    }

    /**
     * Toggles filterId and keeps 0 consistent with priorities 1 to 4, then pushes the list to the
     * binding.
     */
    override fun onItemSelected(filterId: Int) {
        // 0 stands for "all priorities" and is kept in sync with the single entries
        if (!fragment.viewModel.priorityFilter.contains(filterId)) {
            // Choosing "all" drops every single entry and leaves [0], not [0, 1, 2, 3, 4].
            if (filterId == 0) {
                fragment.viewModel.priorityFilter.clear()
                fragment.viewModel.priorityFilter.add(filterId)
            } else {
                fragment.viewModel.priorityFilter.add(filterId)
                // Once all four priorities are present, 0 is added. For example, [1, 2, 3] plus 4
                // gives [1, 2, 3, 4, 0].
                val count = fragment.viewModel.priorityFilter.filter { it in 1..4 }
                if (count.size != 4) {
                    if (fragment.viewModel.priorityFilter.contains(0))
                        fragment.viewModel.priorityFilter.remove(0)
                } else {
                    if (!fragment.viewModel.priorityFilter.contains(0))
                        fragment.viewModel.priorityFilter.add(0)
                }
            }
        } else {
            // Deselecting one priority also drops 0. For example, [1, 2, 3, 4, 0] minus 2 gives
            // [1, 3, 4].
            if (filterId != 0) {
                fragment.viewModel.priorityFilter.remove(filterId)
                if (fragment.viewModel.priorityFilter.contains(0))
                    fragment.viewModel.priorityFilter.remove(0)
                // Removing the last entry falls back to [0], so the list is never left empty here.
                if (fragment.viewModel.priorityFilter.size == 0)
                    fragment.viewModel.priorityFilter.add(0)
            } else {
                fragment.viewModel.priorityFilter.clear()
                fragment.viewModel.priorityFilter.add(0)
            }
        }

        filterAdapter.setItems(fragment.viewModel.priorityFilter)
    }

    /**
     * Saves the current list as it stands, unlike onReset, which saves before adding 0.
     */
    override fun onApply() {

        PreferenceUtils.save(
            fragment.viewModel.preferences,
            "schedule_job_priority_filter",
            Gson().toJson(fragment.viewModel.priorityFilter)
        )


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

        dialog.dismiss()
        fragment.binding.setVisible(
            fragment.viewModel.priorityFilter.isNotEmpty() && !fragment.viewModel.priorityFilter.contains(
                0
            ))
    }


}
