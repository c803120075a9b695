/*
 * Wraps one required JobHistoryEntity with optional staff, admin staff and user records, plus team
 * member ids and entities.
 */
package app.job.model

import field.service.schedule.management.software.database.entities.AdminStaffBean
import field.service.schedule.management.software.database.entities.JobHistoryEntity
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.database.entities.UserEntity

/**
 * teamMembersId and teamMembers are separate lists, and nothing here keeps their lengths or order
 * matched.
 */
data class JobHistoryWithStaff(
    var jobHistoryEntity: JobHistoryEntity,

    var staffBean: StaffBean? = null,

    var adminStaffBean: AdminStaffBean? = null,

    var userEntity: UserEntity? = null,

    var teamMembersId: List<Int>? = null,

    var teamMembers: List<UserEntity>? = null

)
