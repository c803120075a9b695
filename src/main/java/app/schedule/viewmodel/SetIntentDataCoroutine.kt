/*
 * Loads the branch for the given id into the view model's branch value.
 */
package app.schedule.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

suspend fun ScheduleViewModel.setIntentData(id: Int) {
    branch.value = MyBaseApp.instance.lHelper.loadBranchById(id)
}
