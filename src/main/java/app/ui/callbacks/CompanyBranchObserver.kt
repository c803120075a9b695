/*
 * Observes the selected company branch and re-filters the fragment's client list view model to
 * match.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import app.adapter3.ClientListAdapter
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class CompanyBranchObserver(
    private val fragment: ClientListFragment
) : Observer<CompanyBranchesBean?> {
    override fun onChanged(branchBean: CompanyBranchesBean?) {
        // A non-null branch filters by its branch code and hides branch ids in the adapter. Null
        // passes an empty code and shows the ids again.
        if (branchBean != null) {
            fragment.viewModel.applyFilter(branchBean.branchCode)
            (fragment.binding.fastScrollList.adapter as ClientListAdapter).showBranchId =
                false
        } else {
            fragment.viewModel.applyFilter("")
            (fragment.binding.fastScrollList.adapter as ClientListAdapter).showBranchId =
                true
        }
    }
}
