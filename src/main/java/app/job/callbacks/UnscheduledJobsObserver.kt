/*
 * Updates JobListFragment when its unscheduled job list changes. The list drives the result-count
 * field, the empty and loading flags, and the adapter contents. Tab visibility and the tab reset
 * change only while the search box is empty. A pending scroll-to-top request is applied once.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.ui.adapter.UnscheduledJobAdapter
import field.service.schedule.management.software.job.models.JobWithCustomerModel
import field.service.schedule.management.software.widgets.WrapContentLinearLayoutManager
import app.ui.binding.FragmentJobListBindingImpl

/**
 * Observes unscheduled jobs and updates the appropriate UI components.
 */
class UnscheduledJobsObserver(
    private val fragment: JobListFragment
) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        val resource = (t as List<JobWithCustomerModel>?)!!
        // While a search is typed, visibility and the tab index stay as they were.
        if (fragment.binding.searchEditText.text.toString().isEmpty()) {
            fragment.binding.setVisible(resource.size > 0)
            if (resource.isEmpty()) {
                fragment.binding.setTabIndex(0)
            }
        }
        // For example, an empty list gives 0 here, so tab 1 shows the empty state.
        fragment.dateFilterSet = resource.size
        // Empty state only shows on tab 1 with no items; loading only on tab 0 while
        // statusFilterSet is 0.
        fragment.binding.setEmpty((fragment.binding as FragmentJobListBindingImpl).mTabIndex == 1 && fragment.dateFilterSet == 0)
        fragment.binding.setLoading((fragment.binding as FragmentJobListBindingImpl).mTabIndex == 0 && fragment.statusFilterSet == 0)
        (fragment.binding.listSubCategory.getAdapter() as UnscheduledJobAdapter?)!!.submitList(resource)
        if (fragment.viewModel.scrollToTop) {
            // The flag is cleared before scrolling, so each request scrolls at most once.
            fragment.viewModel.scrollToTop = false
            (fragment.binding.listSubCategory.getLayoutManager() as WrapContentLinearLayoutManager?)!!.scrollToPositionWithOffset(0, 0)
        }
    }
}
