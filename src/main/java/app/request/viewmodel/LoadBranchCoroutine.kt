/*
 * Fetches one company branch by id from the local schedule store and publishes it in the view
 * model's branch LiveData.
 */
package app.request.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

class LoadBranchCoroutine(
    private val viewModel: CreateRequestViewModel,
    private val branchId: Int,
) {

    suspend fun load() {
        viewModel.branch.value =
            MyBaseApp.instance.lHelper.scheduleDao.loadCompanyBranch(branchId)
    }

}
