/*
 * Loads the branch whose id equals selectedCategoryId and publishes it to branchLiveData.
 */
package app.subservice.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

suspend fun CreateSubServiceViewModel.setCurrentBranch() {
    branchLiveData.value = MyBaseApp.instance.lHelper.getBranchById(selectedCategoryId)
}
