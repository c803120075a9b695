package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

/**
 * Writes the category name into subtotalLive, not into a name field.
 */
internal suspend fun CreateJobViewModel.setCategoryName() {
    // This method is a coroutine function (marked with suspend) so it can only be called from a coroutine or another suspend function.
    subtotalLive.value = MyBaseApp.instance.lHelper.loadCategoryName(selectedCategoryId)
}
