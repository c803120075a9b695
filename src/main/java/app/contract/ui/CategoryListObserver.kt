/*
 * Receives each list emitted by the category query and sorts it with CategoryComparator in the
 * view model. It hands the adapter the result of cloneCategories, not the view model's list
 * itself, then refreshes the empty-state view with the no-category texts.
 */
package app.contract.ui

import androidx.lifecycle.Observer
import app.contract.adapter.CategorySelectionAdapter
import app.category.view.CategoryComparator
import field.service.schedule.management.software.R
import field.service.schedule.management.software.contract.ui.CategorySelectionActivity
import field.service.schedule.management.software.database.entities.CategoryBean

class CategoryListObserver(private val activity: CategorySelectionActivity) : Observer<List<CategoryBean>> {
    override fun onChanged(list: List<CategoryBean>) {
        // Replaces the categories already held with the emitted list.
        activity.getViewModel().categories.clear()
        activity.getViewModel().categories.addAll(list)
        activity.getViewModel().categories.sortWith(CategoryComparator<CategoryBean>())
        val categories = activity.getViewModel().cloneCategories()
        (activity.binding.recyclerView.adapter as CategorySelectionAdapter).submitList(categories)
        // The count comes from the submitted list, so an empty emission passes 0 along with the
        // no-category label and message.
        activity.showEmptyState(categories.size, activity.getString(R.string.lbl_no_category), activity.getString(R.string.msg_no_category))
    }
}
