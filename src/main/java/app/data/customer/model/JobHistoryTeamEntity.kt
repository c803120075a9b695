package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Composite key on job history and staff means a staff member can appear at most once per job
 * history entry.
 */
@Entity(primaryKeys = ["jobHistoryId", "userId"])
data class JobHistoryTeamEntity (
    @ColumnInfo(name = "jobHistoryId") var jobHistoryId:Int = 0,
    @ColumnInfo(name = "userId") var userId:Int = 0
)
