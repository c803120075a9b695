/*
 * Defines a Room table of notifications, one row each and keyed by id, with every column nullable
 * and defaulting to null so a row can be filled in field by field.
 */
package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Without a tableName, Room names the table after the class.
 */
@Entity
data class NotificationEntity(
    @ColumnInfo(name = "id")
    @PrimaryKey
    var id:Int? = null,

    @ColumnInfo(name = "title")
    var title:String? = null,

    @ColumnInfo(name = "body")
    var body:String? = null,

    @ColumnInfo(name = "notifiableType")
    var notifiableType:String? = null,

    @ColumnInfo(name = "notifiableId")
    var notifiableId:Int? = null,

    @ColumnInfo(name = "isRead")
    var isRead:Boolean? = null,

    @ColumnInfo(name = "notificationType")
    var notificationType:String? = null,

    @ColumnInfo(name = "branchId")
    var branchId:Int? = null,

    @ColumnInfo(name = "createdAt")
    var createdAt:Long? = null)
