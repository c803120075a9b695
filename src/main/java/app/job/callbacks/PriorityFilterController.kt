/*
 * Drives the job list's priority filter bottom sheet by editing the mutable priority set held in
 * priorityFilterLiveData. Each tap changes the set in place and pushes it to the check-box list.
 * Apply saves the set as JSON under job_priority_filter, re-runs the date filter and restyles the
 * priority chip. Reset saves an empty set and then restores the "all" entry 0 in memory only. The
 * set is mutated without assigning a new value, so LiveData observers are not notified, and the
 * list is refreshed directly instead.
 */
package app.job.callbacks

import androidx.core.content.ContextCompat
import app.ui.binding.CheckBoxListBinding
import app.listeners.PriorityFilterListener
import app.util2.PreferenceUtils
import com.google.gson.Gson
import field.service.schedule.management.software.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class PriorityFilterController(
    private val fragment: JobListFragment,
    private val dialog: BottomSheetDialog,
    private val adapter: CheckBoxListBinding
) : PriorityFilterListener {
    // priority 0 stands for "all": it is kept only when nothing else or every priority 1..4 is selected
    override fun onItemSelected(priority: Int) {
        // Tapping a priority that is already in the set deselects it.
        if (fragment.viewModel.priorityFilterLiveData.value?.contains(priority) == true) {
            if (priority != 0) {
                fragment.viewModel.priorityFilterLiveData.value?.remove(priority)
                if (fragment.viewModel.priorityFilterLiveData.value?.contains(0) == true) {
                    fragment.viewModel.priorityFilterLiveData.value?.remove(0)
                }
                // Example: with {2} selected, tapping 2 removes it, which leaves the set empty, so
                // it becomes {0}.
                if (fragment.viewModel.priorityFilterLiveData.value == null || fragment.viewModel
                        .priorityFilterLiveData.value!!.size == 0
                ) {
                    fragment.viewModel.priorityFilterLiveData.value?.add(0)
                }
            } else {
                // Tapping 0 while it is selected leaves just {0}, so "all" can't be switched off
                // directly.
                fragment.viewModel.priorityFilterLiveData.value?.clear()
                fragment.viewModel.priorityFilterLiveData.value?.add(0)
            }
        } else {
            if (priority == 0) {
                fragment.viewModel.priorityFilterLiveData.value?.clear()
                fragment.viewModel.priorityFilterLiveData.value?.add(priority)
            } else {
                fragment.viewModel.priorityFilterLiveData.value?.add(priority)
                // Example: adding 4 to {1,2,3} gives four values in 1..4, so 0 is added; any
                // smaller subset drops 0.
                if (fragment.viewModel.priorityFilterLiveData.value?.filter { it in 1..4 }?.size == 4) {
                    if (fragment.viewModel.priorityFilterLiveData.value == null || !fragment.viewModel
                            .priorityFilterLiveData.value!!.contains(0)
                    ) {
                        fragment.viewModel.priorityFilterLiveData.value?.add(0)
                    }
                } else {
                    if (fragment.viewModel.priorityFilterLiveData.value?.contains(0) == true) {
                        fragment.viewModel.priorityFilterLiveData.value?.remove(0)
                    }
                }
            }
        }

        // The set just mutated is passed as is; it is null when the LiveData holds no value.
        adapter.setItems(fragment.viewModel.priorityFilterLiveData.value)
    }

    override fun onItemChanged(priority: Int) {

    }

    override fun onApply() {
        val priorityJson = Gson().toJson(fragment.viewModel.priorityFilterLiveData.value)
        PreferenceUtils.save(fragment.viewModel.preferences, "job_priority_filter", priorityJson)
        // A missing date filter model falls back to position 4, the same position the show-button
        // check treats as inactive.
        fragment.applyDateFilter(fragment.viewModel.filterModelLiveData.value?.selectedPosition ?: 4)
        dialog.dismiss()
        fragment.binding.apply {
            // The button shows when any filter is active: a status or priority set that is
            // non-empty and lacks 0, or a date position other than 4, where a missing position
            // counts as -1 and so counts as active.
            setShowButton((fragment.viewModel.statusFilterLiveData.value?.isNotEmpty() == true && fragment.viewModel.statusFilterLiveData.value?.contains(0) != true)
                    || (fragment.viewModel.priorityFilterLiveData.value?.isNotEmpty() == true && fragment.viewModel.priorityFilterLiveData.value?.contains(0) != true)
                    || (fragment.viewModel.filterModelLiveData.value?.selectedPosition ?: -1 != 4))
            // A real selection turns the chip green and shows a count, e.g. {2,3} gives the label
            // followed by (2); an empty set or one holding 0 gets the plain gray label.
            if (fragment.viewModel.priorityFilterLiveData.value?.size ?: 0 > 0 && fragment.viewModel.priorityFilterLiveData
                    .value?.contains(0) != true
            ) {
                subtitleText.background =
                    ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_corner_border_radius_green)
                subtitleText.text = "${fragment.getString(R.string.lbl_priority)} (${fragment.viewModel.priorityFilterLiveData.value?.size ?: 0})"
            } else {
                subtitleText.background =
                    ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_border_radius_gray)
                subtitleText.text = fragment.getString(R.string.lbl_priority)
            }
        }
    }

    override fun onReset() {
        // The set is saved before 0 is re-added, so the stored JSON is an empty array while the
        // in-memory set is {0}.
        fragment.viewModel.priorityFilterLiveData.value?.clear()
        val priorityJson = Gson().toJson(fragment.viewModel.priorityFilterLiveData.value)
        PreferenceUtils.save(fragment.viewModel.preferences, "job_priority_filter", priorityJson)
        fragment.viewModel.priorityFilterLiveData.value?.add(0)
        fragment.applyDateFilter(fragment.viewModel.filterModelLiveData.value?.selectedPosition ?: 4)
        dialog.dismiss()
        fragment.binding.apply {
            setShowButton((fragment.viewModel.statusFilterLiveData.value?.isNotEmpty() == true && fragment.viewModel.statusFilterLiveData.value?.contains(0) != true)
                    || (fragment.viewModel.priorityFilterLiveData.value?.isNotEmpty() == true && fragment.viewModel.priorityFilterLiveData.value?.contains(0) != true)
                    || (fragment.viewModel.filterModelLiveData.value?.selectedPosition ?: -1 != 4))
            subtitleText.background =
                ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.bg_border_radius_gray)
            subtitleText.text = fragment.getString(R.string.lbl_priority)
        }
    }

    override fun onDismiss() {
        dialog.dismiss()
    }
}
