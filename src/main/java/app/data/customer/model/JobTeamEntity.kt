package app.data.customer.model

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Link table between jobs and staff; the composite key blocks duplicate assignments.
 */
@Entity(primaryKeys = ["jobId", "userId"])
data class JobTeamEntity(
    @ColumnInfo(name = "jobId") var jobId:Int = 0,
    @ColumnInfo(name = "userId") var userId:Int = 0
)
