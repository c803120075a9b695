package app.staff.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

/**
 * Loads what the staff details screen shows besides the staff row itself (that one is observed
 * from the DAO): the number of jobs of the staff member (pendingCount holds its id).
 */
suspend fun StaffDetailsViewModel.loadStaffDetails() {
    jobCount.value.value = MyBaseApp.instance.lHelper.scheduleDao.countJobsForStaff(pendingCount).toString()
}
