package app.request.callbacks

import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.request.ui.CreateRequestActivity
import field.service.schedule.management.software.request.ui.CreateRequestActivity.Companion.selectDefaultProperty

suspend fun loadCreateRequestBranch(activity: CreateRequestActivity, selectedBranch: CompanyBranchesBean?) {
    // Only a branch with exactly one customer preselects it; any other count leaves properties
    // untouched. A null branch is queried with an empty code.
    val isMenuAllowed = activity.viewModel.getBranchAccess(selectedBranch?.branchCode ?: "").takeIf { it == 1 }

    isMenuAllowed?.let {
        val data = activity.viewModel.getPropertyList(selectedBranch?.branchCode ?: "")

        activity.selectDefaultProperty(data)
    }
}
