package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * Composite key on job history and staff means a staff member can appear at most once per job
 * history entry. Deleting or renumbering either parent removes or rewrites these rows through the
 * cascades.
 */
@Entity(
    tableName = "job_history_team",
    primaryKeys = ["job_his_primary_id", "staff_primary_id"],
    foreignKeys = [
        ForeignKey(
            entity = app.data.customer.model.JobHistory::class,
            parentColumns = arrayOf("job_his_primary_id"),
            childColumns = arrayOf("job_his_primary_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE),
        ForeignKey(
            entity = app.util.data.model.Employee::class,
            parentColumns = arrayOf("staff_primary_id"),
            childColumns = arrayOf("staff_primary_id"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE
        )
    ]
)
/**
 * Both ids default to 0, so a row built without setting them points at parent 0 and fails the
 * foreign key check unless such a parent exists.
 */
data class JobHistoryTeamEntity (
    @ColumnInfo(name = "job_his_primary_id", index = true) var jobHistoryId:Int = 0,
    @ColumnInfo(name = "staff_primary_id", index = true) var userId:Int = 0
)
