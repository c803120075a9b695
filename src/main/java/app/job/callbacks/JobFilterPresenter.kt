package app.job.callbacks

import app.listeners.PriorityFilterListener
import app.ui.binding.CheckBoxListBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.job.ui.ScheduleJobActivity

/**
 * Bottom-sheet presenter for the priority filter; 0 acts as the "No Filter"/"Select All" entry and
 * 1 to 4 are the priorities.
 */
class JobFilterPresenter(
    private val activity: ScheduleJobActivity,
    private val dialog: BottomSheetDialog,
    private val filterView: CheckBoxListBinding
) : PriorityFilterListener {

    override fun onItemChanged(position: Int) {
    }

    /**
     * The filter list is cleared before saving, so the stored preference always holds an empty
     * list, and the jobs reload with only 0 selected.
     */
    override fun onReset() {
        activity.viewModel.priorityFilter.clear()

        PreferenceUtils.save(
            activity.viewModel.preferences,
            "schedule_job_priority_filter",
            Gson().toJson(activity.viewModel.priorityFilter)
        )

        // The same list object as priorityFilter, so adding 0 here changes the view model's
        // filter.
        val filterItems = activity.viewModel.priorityFilter

        // Check if no filters are selected
        if (filterItems.isEmpty()) {
            // All filters deselected => add "No Filter" alone
            filterItems.add(0)
        }

        activity.jobs = activity.viewModel.loadJobs()
        activity.jobs?.observe(activity,activity.observerJobs)

        activity.jobCounts = activity.viewModel.loadSchedules()
        activity.jobCounts?.observe(activity,activity.observerJobCounts)
        dialog.dismiss()

        // Progress shows only when real priorities are selected; after the clear above this is
        // always false.
        activity.binding.setShowProgress(
            !(activity.viewModel.priorityFilter.isEmpty() || activity.viewModel.priorityFilter.contains(
                0
            )))
    }

    /**
     * Keeps the filter consistent: 0 never sits alone beside a partial set, and the list is never
     * left empty.
     */
    override fun onItemSelected(position: Int) {

        val filterItems = activity.viewModel.priorityFilter
        val filterItemPosition = position

        // Membership is checked before any change, so the same position toggles on then off across
        // calls.
        if (!filterItems.contains(filterItemPosition)) {
            // I am currently not added
            if (filterItemPosition == 0) {
                // Choosing 0 replaces every selected priority.
                activity.viewModel.priorityFilter.clear()
                activity.viewModel.priorityFilter.add(filterItemPosition)
            } else {
                // Add this item
                activity.viewModel.priorityFilter.add(filterItemPosition)

                // priority numbers from 1 to 4
                val priorityNumbers = filterItems.filter { it in 1..4 }

                // Are all other items added?
                if (priorityNumbers.size == 4) {
                    // Should add the "Select All"
                    if (!activity.viewModel.priorityFilter.contains(0)) {
                        // Once all four priorities (1 to 4) are in the list, 0 is added as well,
                        // e.g. selecting 4 after 1, 2 and 3.
                        activity.viewModel.priorityFilter.add(0)
                    }
                } else {
                    // Should remove the "Select All" if it was added
                    if (activity.viewModel.priorityFilter.contains(0)) {
                        activity.viewModel.priorityFilter.remove(0)
                    }
                }
            }
        } else {
            // Try to remove the item which is already added
            // except the "No Filter" 0 item
            if (filterItemPosition != 0) {
                // Removing any one priority leaves the set partial, so 0 is dropped next.
                activity.viewModel.priorityFilter.remove(filterItemPosition)

                // Remove the "Select All" if it was added
                if (activity.viewModel.priorityFilter.contains(0)) {
                    activity.viewModel.priorityFilter.remove(0)
                }

                // Add the "No Filter" if zero items added
                if (activity.viewModel.priorityFilter.size == 0) {
                    // An empty list falls back to 0 alone.
                    activity.viewModel.priorityFilter.add(0)
                }
            } else {
                // Remove all items and add the "No Filter" item
                activity.viewModel.priorityFilter.clear()
                activity.viewModel.priorityFilter.add(0)
            }
        }

        // The check list is redrawn from the updated filter after every toggle.
        filterView.setItems(activity.viewModel.priorityFilter)
    }

    /**
     * Saves the current filter unchanged, then reloads the jobs and the day counts with it.
     */
    override fun onApply() {

        PreferenceUtils.save(
            activity.viewModel.preferences,
            "schedule_job_priority_filter",
            Gson().toJson(activity.viewModel.priorityFilter)
        )

        activity.jobs = activity.viewModel.loadJobs()
        activity.jobs?.observe(activity,activity.observerJobs)

        activity.jobCounts = activity.viewModel.loadSchedules()
        activity.jobCounts?.observe(activity,activity.observerJobCounts)
        dialog.dismiss()

        activity.binding.setShowProgress(
            (activity.viewModel.priorityFilter.isNotEmpty() && !activity.viewModel.priorityFilter.contains(
                0
            )))
    }

    override fun onDismiss() {
        dialog.dismiss()
    }
}
