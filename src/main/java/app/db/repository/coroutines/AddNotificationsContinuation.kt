/*
 * Syncs notifications: removes the deleted ids first, then inserts the created and updated
 * notifications as one batch.
 */
package app.db.repository.coroutines

import app.data.customer.model.NotificationEntity
import com.velrevo.model.Notification
import com.velrevo.model.NotificationData

internal suspend fun addNotifications(repository: AppRepository, data: NotificationData) {
    // Deleted notifications without an id are passed on as 0
    val deletedIds = ArrayList<Int>()
    data.deletedNotificationList?.forEach { productBean ->
        deletedIds.add(productBean.id ?: 0)
    }
    // Because deletion runs first, an id that is both deleted and re-sent stays stored.
    repository.scheduleDao?.deleteNotificationsByIds(deletedIds)

    val entities = ArrayList<NotificationEntity>()

    // A null created or updated list adds nothing, and an empty batch is still inserted.
    val dataList = ArrayList<Notification>()
    data.createdNotificationList?.let { dataList.addAll(it) }
    data.updatedNotificationList?.let { dataList.addAll(it) }

    dataList.forEach { item ->
        entities.add(repository.toNotificationEntity(item))
    }

    repository.scheduleDao?.insertNotifications(entities)

}
