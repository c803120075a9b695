package app.staff.model

import android.graphics.Color
import field.service.schedule.management.software.database.entities.AdminStaffBean

/**
 * The short form of a staff member: the columns of ScheduleDao's staff header queries, used by
 * team pickers and lists, plus the job counts the calendar's staff strip shows. Job counts are
 * kept as strings; the adapter parses them with toInt, so they must hold plain integers.
 */
data class StaffHeaderBean(
    @JvmField var id: Int? = null,
    @JvmField var userId: Int? = null,
    @JvmField var name: String? = null,
    @JvmField var roleType: String? = null,
    @JvmField var userRole: String? = null,
    @JvmField var profileUrl: String? = null,
    @JvmField var placeHolderColor: Int = Color.CYAN,
    @JvmField var branchId: Int? = null,
    @JvmField var branchCode: String? = null,
    @JvmField var colorCode: String? = null,
    @JvmField var phoneNumber: String? = null,
    @JvmField var email: String? = null,
    @JvmField var todaysCompletedJobs: Int? = 0,
    @JvmField var todaysJobCount: Int? = 0,
    @JvmField var pendingJobs: String? = "0",
    @JvmField var completedJobs: String? = "0",
    @JvmField var staffAdmin: AdminStaffBean? = null
)
