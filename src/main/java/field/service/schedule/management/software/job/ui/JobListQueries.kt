package field.service.schedule.management.software.job.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.job.dao.ScheduleDao
import field.service.schedule.management.software.job.models.JobWithCustomerModel

/**
 * The visit lists the job screens observe, over the DAO's range filters. Status codes: 0-1 pending,
 * 2-5 active (on the way, started ...), 6 completed. [type] "visit" stands for the scheduled jobs
 * (not requests or quotes); any other value is the request type to match. A staff id of 0 means all staff.
 */
private fun typeCode(type: String): String = if (type.equals("visit", ignoreCase = true)) "" else type

private fun staffIds(staffId: Int): List<String> = if (staffId > 0) listOf(staffId.toString()) else emptyList()

private fun ScheduleDao.visitsWithStatuses(
    from: Long, to: Long, branchId: Int, statusIds: List<Int>, staffId: Int, type: String
): LiveData<List<JobWithCustomerModel>> = filterJobsByRange(
    from, to, branchId, -1, statusIds, statusIds.size, staffIds(staffId), staffIds(staffId).size, "", typeCode(type)
)

fun ScheduleDao.getCompletedVisits(from: Long, to: Long, branchId: Int, staffId: Int, type: String) =
    visitsWithStatuses(from, to, branchId, listOf(6), staffId, type)

fun ScheduleDao.getActiveVisits(from: Long, to: Long, branchId: Int, staffId: Int, type: String) =
    visitsWithStatuses(from, to, branchId, listOf(2, 3, 4, 5), staffId, type)

fun ScheduleDao.getPendingVisits(from: Long, to: Long, branchId: Int, staffId: Int, type: String) =
    visitsWithStatuses(from, to, branchId, listOf(0, 1), staffId, type)

/** All visits of a staff member, whatever their date or branch. */
fun ScheduleDao.getVisitsByStaff(staffId: Int, type: String) =
    visitsWithStatuses(Long.MIN_VALUE, Long.MAX_VALUE, 0, emptyList(), staffId, type)

/** All visits of a branch (and staff member), whatever their date. */
fun ScheduleDao.getVisitsByBranch(branchId: Int, staffId: Int, type: String) =
    visitsWithStatuses(Long.MIN_VALUE, Long.MAX_VALUE, branchId, emptyList(), staffId, type)

/** The visits in the window that no staff member is assigned to and that are not completed or cancelled. */
fun ScheduleDao.observeJobsByDate(startTime: Long, endTime: Long, branchId: Int, status: String): LiveData<List<JobWithCustomerModel>> =
    visitsWithStatuses(startTime, endTime, branchId, emptyList(), 0, status).map { list ->
        list.filter {
            (it.jobEntity.staffId ?: 0) == 0 && (it.jobEntity.teamMemberId ?: 0) == 0 &&
                it.teamMemberIds.isNullOrEmpty() && (it.jobEntity.status ?: 0) < 6
        }
    }
