package app.job.callbacks

import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.job.ui.CreateJobActivity

/**
 * A null branch is checked with an empty branch code.
 */
internal suspend fun CreateJobActivity.syncBranchCustomer(it: CompanyBranchesBean?) {
    val value = viewModel
    // The customer is only loaded when the branch check reports 1
    if (MyBaseApp.instance.lHelper.scheduleDao.countCustomersByBranch(it?.branchCode ?: "") == 1)
        // toApplyCustomer is left unchanged when the check returns anything but 1; the branch's only
        // customer is preselected.
        toApplyCustomer = MyBaseApp.instance.lHelper.scheduleDao.loadCustomerWithPropertiesByBranch(it?.branchCode ?: "").customerBean.also { onCustomerLoaded(it) }
}
