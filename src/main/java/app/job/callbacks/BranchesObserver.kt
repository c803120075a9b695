package app.job.callbacks

import androidx.lifecycle.Observer
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import app.ui.adapter.JobListAdapter2

/**
 * Fills the branch list and picks the first branch when none is selected yet.
 */
class BranchesObserver(private val fragment: JobListFragment) : Observer<Any?> {
    override fun onChanged(bookMoel: Any?) {
        fragment.viewModel.statusFilterSet.clear()
        fragment.viewModel.statusFilterSet.addAll(bookMoel as List<CompanyBranchesBean>)
        // A trailing null entry is always appended, so the list is never empty here and the
        // emptiness check always passes.
        fragment.viewModel.statusFilterSet.add(null)
        if (fragment.viewModel.statusFilterSet.isNotEmpty() && fragment.viewModel.selectedBranch.value == null) {
            // Only the first load picks a branch; a selection made earlier is kept.
            fragment.viewModel.selectedBranch.value = fragment.viewModel.statusFilterSet[0]

            fragment.binding.listCategory.adapter as JobListAdapter2
            fragment.viewModel.selectedBranch.value?.id?.toInt()

            (fragment.binding.listCategory.adapter as JobListAdapter2).notifyDataSetChanged()
        }
    }

}
