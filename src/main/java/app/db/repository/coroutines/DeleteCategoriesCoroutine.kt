/*
 * Deletes the categories and the services that match the same id list, categories first.
 */
package app.db.repository.coroutines

suspend fun AppRepository.deleteCategories(ids: List<Int>) {
    scheduleDao?.deleteCategoriesByIds(ids)
    scheduleDao?.deleteServicesByIds(ids)
}
