/*
 * Maintains the schedule screen's status filter from a bottom sheet, where 0 stands for all
 * statuses and other values are single statuses. Each tap edits the view model's status set and
 * pushes it back to the sheet's binding. Applying closes the sheet, saves the set as JSON in
 * preferences, sets the empty-state flag, and reloads jobs and schedule counts with the activity's
 * observers attached.
 */
package app.job.callbacks

import app.listeners.PriorityFilterListener
import app.ui.binding.ChooseDaysBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.job.ui.ScheduleJobActivity
import app.util2.PreferenceUtils

class ScheduleFilterHandler(
    private val dialog: BottomSheetDialog,
    private val activity: ScheduleJobActivity,
    private val filterAdapter: ChooseDaysBinding,
) : PriorityFilterListener {

    override fun onDismiss() = dialog.dismiss()

    override fun onReset() {}

    override fun onItemSelected(position: Int) {
        if (activity.viewModel.statusFilter.contains(position)) {
            // Deselecting a single status also drops 0, and an empty set falls back to 0, so the
            // filter is never left empty.
            if (position != 0) {
                activity.viewModel.statusFilter.remove(position)

                if (activity.viewModel.statusFilter.contains(0)) {
                    activity.viewModel.statusFilter.remove(0)
                }
                if (activity.viewModel.statusFilter.size == 0) {
                    activity.viewModel.statusFilter.add(0)
                }

            } else {
                // Tapping 0 when it is already selected resets the set to just 0.
                activity.viewModel.statusFilter.clear()
                activity.viewModel.statusFilter.add(position)
            }

        } else {
            // Choosing 0 clears every single-status choice.
            if (position == 0) {
                activity.viewModel.statusFilter.clear()
                activity.viewModel.statusFilter.add(position)

            } else {

                activity.viewModel.statusFilter.add(position)

                // Staff users have three statuses (1 to 3) and others have four (1 to 4). When all
                // of them are chosen, 0 is added to mark the full set, otherwise 0 is removed; for
                // example, a non-staff user holding 1, 2 and 3 who taps 4 gets 0 added.
                val size = if (!activity.viewModel.user?.userType.equals("staff", ignoreCase = true)) {
                    activity.viewModel.statusFilter.filter { it in 1..4 }.size
                } else {
                    activity.viewModel.statusFilter.filter { it in 1..3 }.size
                }

                if (size != if (!activity.viewModel.user?.userType.equals(
                        "staff",
                        ignoreCase = true
                    )
                ) {
                    4
                } else {
                    3
                }
                ) {
                    if (activity.viewModel.statusFilter.contains(0)) {
                        activity.viewModel.statusFilter.remove(0)
                    }
                } else {
                    if (!activity.viewModel.statusFilter.contains(0)) {
                        activity.viewModel.statusFilter.add(0)
                    }
                }

            }
        }

        filterAdapter.setItems(activity.viewModel.statusFilter)

    }

    override fun onApply() {
        dialog.dismiss()

        PreferenceUtils.save(
            activity.viewModel.preferences,
            "schedule_filter",
            Gson().toJson(activity.viewModel.statusFilter)
        )

        // The empty flag is set only for a partial selection: non-empty, without 0, and with fewer
        // than 4 entries, or fewer than 2 for staff.
        activity.binding.setShowEmpty(activity.viewModel.statusFilter.size > 0 &&
                !activity.viewModel.statusFilter.contains(0) &&
                (activity.viewModel.statusFilter.size < (if (activity.viewModel.user?.userType?.equals("staff", ignoreCase = true) == true) 2 else 4)))

        // Each apply loads new live data and attaches the activity's observers to it.
        activity.jobs = activity.viewModel.loadJobs()
        activity.jobs?.observe(activity, activity.observerJobs)

        activity.jobCounts = activity.viewModel.loadSchedules()

        activity.jobCounts?.observe(activity, activity.observerJobCounts)
    }

    override fun onItemChanged(position: Int) {

    }}
