/*
 * Handles the result returned to CreateJobActivity from a launched activity. On RESULT_OK it marks
 * the job as changed, stores any returned category id and shows that category's name, then calls
 * addJobCategories in a coroutine on the activity's lifecycleScope. Other result codes change
 * nothing.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import field.service.schedule.management.software.job.ui.CreateJobActivity
import kotlinx.coroutines.launch

class JobCreatedResultCallback(private val activity: CreateJobActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.isChanged = true
            // The category picked (JobCategorySelectionActivity), shown on its row.
            val categoryId = result.data?.getIntExtra("category_id", -1) ?: -1
            // -1 means the extra or the intent was missing, so the previous selection is kept.
            if (categoryId != -1) {
                activity.viewModel.selectedCategoryId = categoryId
                // If no entry in categories has this id, the shown name becomes null.
                activity.viewModel.subtotalLive.value = activity.viewModel.categories.firstOrNull { it.categoryId == categoryId }?.name
            }
            activity.lifecycleScope.launch {
                activity.addJobCategories()
            }
        }
    }
}
