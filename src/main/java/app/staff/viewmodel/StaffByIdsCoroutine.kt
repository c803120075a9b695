/*
 * Loads the staff headers for the ids from the schedule DAO into staffList; assigning value needs
 * the main thread.
 */
package app.staff.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

suspend fun getStaffByStaffIds(viewModel: FieldStaffListViewModel, staffIds: List<Int>) {
    viewModel.staffList.value =
        MyBaseApp.instance.lHelper
            .scheduleDao.loadStaffHeaders(staffIds)
}
