package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is supplied by the caller rather than generated, because the primary key has no
 * autoGenerate. Reusing an id conflicts with the existing row.
 */
@Entity(tableName = "notifications")
data class NotificationEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    var id:Int? = null,

    @ColumnInfo(name = "title")
    var title:String? = null,

    @ColumnInfo(name = "body")
    var body:String? = null,

    @ColumnInfo(name = "notifiable_type")
    var notifiableType:String? = null,

    @ColumnInfo(name = "notifiable_id")
    var notifiableId:Int? = null,

    @ColumnInfo(name = "is_read")
    var isRead:Boolean? = null,

    @ColumnInfo(name = "notification_type")
    var notificationType:String? = null,

    @ColumnInfo(name = "branch_id")
    var branchId:Int? = null,

    @ColumnInfo(name = "created_at")
    var createdAt:Long? = null)
