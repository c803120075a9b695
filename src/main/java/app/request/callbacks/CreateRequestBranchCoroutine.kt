package app.request.callbacks

import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.request.ui.CreateRequestActivity
import field.service.schedule.management.software.request.ui.CreateRequestActivity.Companion.selectDefaultProperty

suspend fun loadCreateRequestBranch(activity: CreateRequestActivity, selectedBranch: CompanyBranchesBean?) {
    // Only an access value of 1 allows loading; any other value leaves properties untouched. A
    // null branch is queried with an empty id.
    val isMenuAllowed = activity.viewModel.getBranchAccess(selectedBranch?.branchId ?: "").takeIf { it == 1 }

    isMenuAllowed?.let {
        val data = activity.viewModel.getPropertyList(selectedBranch?.branchId ?: "")

        activity.selectDefaultProperty(data)
    }
}
