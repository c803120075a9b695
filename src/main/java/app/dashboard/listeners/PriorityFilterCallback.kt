/*
 * Drives the bottom-sheet priority filter on the dashboard. The view model's priorityFilter list
 * holds priorities 1 to 4, with 0 standing for the all entry. onItemSelected edits that list in
 * place as boxes are ticked and only redraws the checkbox list. onApply and onReset persist it
 * under "dashboard_job_priority_filter", swap in a fresh job search LiveData, close the sheet and
 * restyle the priority button. Both need the fragment's jobWithCustomerObserver to be set, since
 * it is force-unwrapped.
 */
package app.dashboard.listeners

import androidx.core.content.ContextCompat
import app.listeners.PriorityFilterListener
import app.ui.binding.CheckBoxListBinding
import app.util2.PreferenceUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import field.service.schedule.management.software.R

class PriorityFilterCallback(
    private val fragment: DashboardFragment,
    private val dialog: BottomSheetDialog,
    private val jobList: CheckBoxListBinding
) : PriorityFilterListener {
    override fun onItemChanged(progress: Int) {
        // Not used in priority filter
    }

    override fun onDismiss() {
        dialog.dismiss()
    }

    override fun onReset() {
        with(fragment) {
            with(viewModel) {
                // Clear and reset to default
                priorityFilter.clear()
                PreferenceUtils.save(
                    preferences,
                    "dashboard_job_priority_filter",
                    Gson().toJson(priorityFilter)
                )

                priorityFilter.add(0)
                // The old LiveData's observers are removed first, so only the new search result
                // reaches jobWithCustomerObserver.
                fragment.jobWithCustomerData?.removeObservers(viewLifecycleOwner)
                fragment.jobWithCustomerData = searchJobs()
                jobWithCustomerData?.observe(viewLifecycleOwner, jobWithCustomerObserver!!)

                dialog.dismiss()

                // Update loading state based on both filters
                fragment.binding.setLoading((statusFilter.isNotEmpty() && !statusFilter.contains(0)) ||
                        (priorityFilter.isNotEmpty() && !priorityFilter.contains(0)))

                // Reset button appearance
                with(fragment.binding.textEleven) {
                    // The neutral style is always used here, since the filter is back to just 0.
                    setBackground(
                        ContextCompat.getDrawable(
                            fragment.requireActivity(),
                            R.drawable.bg_border_radius_gray
                        )
                    )
                    text = fragment.getString(R.string.lbl_priority)
                }
            }
        }
    }

    override fun onItemSelected(priority: Int) {
        with(fragment) {
            with(viewModel) {
                val filters = priorityFilter

                // Unticking a priority also drops 0, and an empty list falls back to [0];
                // unticking 0 resets to [0]. For example, [1, 2, 3, 4, 0] with 2 unticked becomes
                // [1, 3, 4].
                if (filters.contains(priority)) {
                    if (priority != 0) {
                        filters.remove(priority)
                        if (filters.contains(0)) {
                            filters.remove(0)
                        }
                        if (filters.size == 0) {
                            filters.add(0)
                        }
                    } else {
                        filters.clear()
                        filters.add(0)
                    }
                } else {
                    // Ticking 0 replaces every choice with [0]. Ticking a priority adds 0 once all
                    // of 1 to 4 are present and removes 0 otherwise: [0] with 2 ticked becomes
                    // [2], and [1, 2, 3] with 4 ticked becomes [1, 2, 3, 4, 0].
                    if (priority == 0) {
                        filters.clear()
                        filters.add(priority)
                    } else {
                        filters.add(priority)
                        // Values outside 1 to 4, including 0 itself, are left out of the count, so
                        // the check depends only on the real priorities.
                        val selectedValues = filters.filter { it in 1..4 }

                        if (selectedValues.size == 4) {
                            if (!filters.contains(0)) {
                                filters.add(0)
                            }
                        } else {
                            if (filters.contains(0)) {
                                filters.remove(0)
                            }
                        }
                    }
                }

                // Only the checkbox list is redrawn here; nothing is saved or searched until
                // onApply.
                jobList.setItems(priorityFilter)
            }
        }
    }

    override fun onApply() {
        with(fragment) {
            with(viewModel) {
                PreferenceUtils.save(
                    preferences,
                    "dashboard_job_priority_filter",
                    Gson().toJson(priorityFilter)
                )

                // A new LiveData is observed on each apply, after the old one is unobserved.
                fragment.jobWithCustomerData?.removeObservers(viewLifecycleOwner)
                fragment.jobWithCustomerData = searchJobs()
                jobWithCustomerData?.observe(viewLifecycleOwner, jobWithCustomerObserver!!)

                dialog.dismiss()

                // Update loading state based on both filters
                fragment.binding.setLoading((statusFilter.isNotEmpty() && !statusFilter.contains(0)) ||
                        (priorityFilter.isNotEmpty() && !priorityFilter.contains(0)))

                // Update button appearance based on priority filter
                with(fragment.binding.textEleven) {
                    // The count is shown only when 0 is absent, so it equals the number of chosen
                    // priorities: [1, 3] gives the priority label followed by " (2)".
                    if (priorityFilter.size > 0 && !priorityFilter.contains(0)) {
                        setBackground(
                            ContextCompat.getDrawable(
                                fragment.requireActivity(),
                                R.drawable.bg_corner_border_radius_green
                            )
                        )
                        setText(
                            String.format(
                                "%s %s%s%s",
                                fragment.getString(R.string.lbl_priority),
                                "(",
                                priorityFilter.size,
                                ")"
                            )
                        )
                    } else {
                        setBackground(
                            ContextCompat.getDrawable(
                                fragment.requireActivity(),
                                R.drawable.bg_border_radius_gray
                            )
                        )
                        setText(fragment.getString(R.string.lbl_priority))
                    }
                }
            }
        }
    }
}
