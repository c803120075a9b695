/*
 * Clears every category row and every invoice file row through the DAO.
 */
package app.db.repository.coroutines

suspend fun AppRepository.deleteCategoryAndService() {
    scheduleDao?.deleteAllCategories()
    scheduleDao?.deleteAllInvoiceFiles()
}
