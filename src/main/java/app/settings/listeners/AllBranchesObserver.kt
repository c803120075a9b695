package app.settings.listeners

import androidx.lifecycle.Observer
import app.adapter.BranchesAdapter
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.settings.ui.BranchListActivity

class AllBranchesObserver(
    private val activity: BranchListActivity
) : Observer<List<CompanyBranchesBean>> {
    /**
     * Hands the whole list to the adapter, which must be a BranchesAdapter; each emission replaces
     * the shown branches.
     */
    override fun onChanged(value: List<CompanyBranchesBean>) {
        (activity.binding.recyclerView.adapter as BranchesAdapter).submitList(value)
    }
}
