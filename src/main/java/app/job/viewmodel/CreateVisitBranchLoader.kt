package app.job.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

/**
 * The lookup result, null included, goes straight into branchLive.
 */
internal suspend fun CreateVisitViewModel.setCurrentBranchById(branchId: Int) {
    // This method is a coroutine function (marked with suspend) so it can only be called from a coroutine or another suspend function.
    getBranchLive().value = MyBaseApp.instance.lHelper.loadBranchById(branchId)
}
