/*
 * Suspending step that loads categories with service counts from the local helper into the
 * create-job view model, then refreshes the category views. When exactly one category comes back,
 * it is preselected: its id (0 if null) and name are stored, and service counts are loaded for it.
 */
package app.job.callbacks

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.services.models.CategoryWithServiceCount

class CreateJobCategoryCoroutine(private val activity: CreateJobActivity) {
    suspend fun invoke() {
        val mList =
            MyBaseApp.instance.lHelper.getCategoriesWithServiceCount()
        mList?.let {
            activity.viewModel.categories.addAll(it)
        }
        // A single category is selected automatically
        if (mList?.size == 1) {
            val mCategoryWithServiceCount: CategoryWithServiceCount = mList.single()
            mCategoryWithServiceCount.let {
                with(activity) {
                    viewModel.selectedCategoryId = it.categoryId ?: 0
                    viewModel.subtotalLive.value = it.name
                    viewModel.loadServicesCount()
                }
            }
        }
        // This is reached whether the list was null, empty or filled.
        activity.updateCategoryViews()
    }
}
