package app.db.repository.coroutines

import com.velrevo.model.Category

suspend fun AppRepository.deleteAllCategoryAndService(categories: List<Category>) {
    scheduleDao?.deleteAllCategories()
    scheduleDao?.deleteAllInvoiceFiles()
    // The new categories are added once the old rows are gone.
    addCategories(categories, this)
}
