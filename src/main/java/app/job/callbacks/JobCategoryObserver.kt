/*
 * Observes the category list. Each update replaces the adapter's list and sets the empty state,
 * which is shown when the list has no items.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import field.service.schedule.management.software.services.models.CategoryWithServiceCount
import app.ui.adapter.CategoryAdapter
import field.service.schedule.management.software.job.ui.JobCategorySelectionActivity

class JobCategoryObserver(private val activity: JobCategorySelectionActivity) : Observer<List<CategoryWithServiceCount>> {
    override fun onChanged(value: List<CategoryWithServiceCount>) {
        val data = value
        (activity.binding.categoryList.adapter as CategoryAdapter)
            .submitList(data)
        activity.binding.setEmpty(data.isEmpty())
    }
}
