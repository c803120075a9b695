/*
 * Reads one branch by id through the local helper and puts it into the form view model's
 * branchLiveData.
 */
package app.settings.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

class BranchByIdCoroutine(
    private val branchId: Int,
    private val viewModel: BranchFormViewModel
) {
    suspend fun run() {
        val branch =
            MyBaseApp.instance.lHelper.getBranchById(branchId)
        // Uses setValue, so run must be resumed on the main thread.
        viewModel.branchLiveData.value = branch
    }
}
