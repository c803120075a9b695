package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Link table between jobs and staff; the composite key blocks duplicate assignments. Cascades drop
 * an assignment when its job or employee row is deleted.
 */
@Entity(
    tableName = "job_team",
    primaryKeys = ["job_primary_id", "staff_primary_id"],
    foreignKeys = [
        ForeignKey(
            entity = app.data.customer.model.Job::class,
            parentColumns = arrayOf("job_primary_id"),
            childColumns = arrayOf("job_primary_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE),
        ForeignKey(
            entity = app.util.data.model.Employee::class,
            parentColumns = arrayOf("staff_primary_id"),
            childColumns = arrayOf("staff_primary_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE)
    ]
)
/**
 * Both columns are indexed so cascades and lookups from either side avoid full table scans.
 */
data class JobTeamEntity(
    @ColumnInfo(name = "job_primary_id", index = true) var jobId:Int = 0,
    @ColumnInfo(name = "staff_primary_id", index = true) var userId:Int = 0
)
