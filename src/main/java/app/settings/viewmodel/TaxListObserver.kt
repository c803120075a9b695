package app.settings.viewmodel

import androidx.lifecycle.Observer
import field.service.schedule.management.software.database.entities.TaxBean

/**
 * Keeps the view model's copy of the stored taxes and re-applies the selected branch's filter on
 * each change.
 */
class TaxListObserver(private val viewModel: TaxListViewModel) : Observer<List<TaxBean>> {
    override fun onChanged(value: List<TaxBean>) {
        viewModel.allTaxes.clear()
        viewModel.allTaxes.addAll(value)
        viewModel.filterTaxes(viewModel.selectedBranchLiveData.value?.branchCode)
    }
}
