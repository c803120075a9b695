package field.service.schedule.management.software.settings.listeners

import androidx.lifecycle.Observer
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity

/**
 * Keeps the tax form's branch choices in step with the stored branches; a new tax rate with no
 * branch picked yet gets the first branch.
 */
class BranchListObserver(private val activity: AddTaxRatesActivity) : Observer<List<CompanyBranchesBean>> {
    override fun onChanged(value: List<CompanyBranchesBean>) {
        val viewModel = activity.viewModel
        viewModel.branches.clear()
        viewModel.branches.addAll(value)
        if (value.isNotEmpty() && viewModel.branchLiveData.value == null) {
            viewModel.branchLiveData.value = value[0]
        }
    }
}
