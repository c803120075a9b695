package field.service.schedule.management.software.staff.model

import android.graphics.Color
import field.service.schedule.management.software.database.entities.AdminStaffBean

/**
 * Job counts are kept as strings; the adapter parses them with toInt, so they must hold plain
 * integers.
 */
data class HeaderStaffBean(
    var userId: Int? = null,
    val userRole: String? = null,
    var name: String? = null,
    var branchId: Int? = null,
    var profileUrl: String? = null,
    var placeHolderColor: Int = Color.CYAN,
    var todaysCompletedJobs: Int? = 0,
    var todaysJobCount: Int? = 0,
    var pendingJobs: String? = "0",
    var completedJobs: String? = "0",
    var staffAdmin: AdminStaffBean? = null
)
