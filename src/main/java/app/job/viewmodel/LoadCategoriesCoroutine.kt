/*
 * Adds the stored categories, with their service counts, to CreateJobViewModel's list, then sets
 * busyLive to true.
 */
package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

suspend fun CreateJobViewModel.getCategories() {
    val categoriesWithCounts = MyBaseApp.instance.lHelper.getCategoriesWithServiceCount()
    categoriesWithCounts?.let {
        categories.addAll(it)
    }
    // A single category is picked at once: its id, or 0, becomes selected, and its name goes to
    // subtotalLive.
    if (categories.size == 1) {
        val category = categories.single()
        selectedCategoryId = category.categoryId ?: 0
        loadServicesCount()
        subtotalLive.value = category.name
    }
    busyLive.value = true
}
