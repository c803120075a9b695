/*
 * Marks the given ids read after dropping null entries; a null list does nothing.
 */
package app.db.repository.coroutines

internal suspend fun updateNotification(repository: AppRepository, jobId: List<Int?>?) {
    if (jobId != null) {
        repository.scheduleDao?.markNotificationsRead(jobId.filterNotNull())
    }
}
