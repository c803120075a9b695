/*
 * Refills the view model's branch list from each emitted list. Only when no branch is selected yet
 * does it select the first branch and redraw the job list adapter.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.ui.adapter.PaymentStatusJobListAdapter

class BranchesObserver(private val fragment: JobListFragment) : Observer<Any?> {
    override fun onChanged(bookMoel: Any?) {
        // Clearing before adding makes the list mirror the latest emission instead of growing with
        // each one.
        fragment.viewModel.branches.clear()
        fragment.viewModel.branches.addAll(bookMoel as List<CompanyBranchesBean>)
        // Checking for a null value keeps an earlier branch choice across later emissions. An
        // empty list leaves the selection unset.
        if (fragment.viewModel.branches.isNotEmpty() && fragment.viewModel.branchLiveData.value == null) {
            fragment.viewModel.branchLiveData.value = fragment.viewModel.branches[0]

            fragment.binding.listCategory.adapter as PaymentStatusJobListAdapter
            fragment.viewModel.branchLiveData.value?.id?.toInt()

            (fragment.binding.listCategory.adapter as PaymentStatusJobListAdapter).notifyDataSetChanged()
        }
    }

}
