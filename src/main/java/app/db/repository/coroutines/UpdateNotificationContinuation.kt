/*
 * Marks notifications read for the single given id, passed as a one-element list.
 */
package app.db.repository.coroutines

internal suspend fun updateNotification(repository: AppRepository, jobId: Int) {
    repository.scheduleDao?.markNotificationsRead(listOf(jobId))

}
