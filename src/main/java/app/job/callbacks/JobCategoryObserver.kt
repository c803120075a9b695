package app.job.callbacks

import androidx.lifecycle.Observer
import app.job.form.model.JobFormOptionModel
import app.ui.adapter.CategoryAdapter
import field.service.schedule.management.software.job.ui.JobCategorySelectionActivity

/**
 * Shows the category list and sets the empty state from the same list.
 */
class JobCategoryObserver(private val activity: JobCategorySelectionActivity) : Observer<List<JobFormOptionModel>> {
    override fun onChanged(value: List<JobFormOptionModel>) {
        val data = value
        (activity.binding.categoryList.adapter as CategoryAdapter)
            .submitList(data)
        activity.binding.isEmpty = data.isEmpty()
    }
}
