/*
 * Shows each emitted sub-service list in the second recycler view. It then refreshes the
 * empty-state view using the sub-service texts.
 */
package app.contract.ui

import androidx.lifecycle.Observer
import app.adapter2.SubCategoryAdapter
import field.service.schedule.management.software.services.models.SubServiceWithCurrency
import field.service.schedule.management.software.R
import field.service.schedule.management.software.contract.ui.CategorySelectionActivity

class SubCategoryListObserver(private val activity: CategorySelectionActivity) : Observer<List<SubServiceWithCurrency>> {
    override fun onChanged(list: List<SubServiceWithCurrency>) {
        (activity.binding.secondRecyclerView.adapter as SubCategoryAdapter).submitList(list)
        // The count is taken from the emitted list, so an empty emission passes 0 with the
        // no-sub-service label and message.
        activity.showEmptyState(list.size, activity.getString(R.string.lbl_no_sub_service), activity.getString(R.string.msg_no_sub_service))
    }
}
