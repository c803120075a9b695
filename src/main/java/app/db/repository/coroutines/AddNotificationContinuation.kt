/*
 * Converts one notification with the repository's mapper and inserts it through the schedule DAO.
 */
package app.db.repository.coroutines

import com.velrevo.model.Notification

internal suspend fun addNotification(repository: AppRepository, data: Notification) {
    val entity = repository.toNotificationEntity(data)
    repository.scheduleDao?.insertNotification(entity)

}
