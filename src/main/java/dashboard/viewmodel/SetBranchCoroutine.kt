/*
 * Loads the branch with this id through lHelper and publishes it as the selected branch.
 */
package dashboard.viewmodel

import field.service.schedule.management.software.base.MyBaseApp

suspend fun FieldStaffStatusViewModel.setBranch(branchId: Int) {
     val branch = MyBaseApp.instance.lHelper.loadBranchById(branchId)
     getBranchLive().value = branch
}
