/*
 * Deletes one service row by id; nothing runs when scheduleDao is null.
 */
package app.db.repository.coroutines

suspend fun AppRepository.deleteServicesById(id: Int) {
    scheduleDao?.deleteServiceById(id)
}
