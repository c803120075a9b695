package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

internal suspend fun CreateVisitViewModel.getCategories() {
    // This method is a coroutine function (marked with suspend) so it can only be called from a coroutine or another suspend function.
    MyBaseApp.instance.lHelper.getCategoriesWithServiceCount().let(categories::addAll)
    // With exactly one category it is chosen automatically and shown, and save is disabled;
    // otherwise save is enabled.
    if (categories.size == 1) {
        val category = categories.single()
        // A null categoryId becomes 0.
        selectedCategoryId = category.categoryId ?: 0
        getPendingAmountLive().value = category.name
        getSaveEnabledLive().value = false
    } else {
        getSaveEnabledLive().value = true
    }
}
