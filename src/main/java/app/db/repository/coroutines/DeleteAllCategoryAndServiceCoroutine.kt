package app.db.repository.coroutines

import com.velrevo.model.Category
import kotlinx.coroutines.launch

suspend fun AppRepository.deleteAllCategoryAndService(categories: List<Category>) {
    scheduleDao?.deleteAllBranches()
    scheduleDao?.deleteAllInvoiceFiles()
    // Categories are added in a separate coroutine, so this returns before they are inserted.
    coroutineScope.launch {
        addCategories(categories)
    }
}
