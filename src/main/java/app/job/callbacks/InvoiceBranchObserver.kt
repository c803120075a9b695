/*
 * Observes a company branches list. When the list is non-empty, it sets the invoice service
 * adapter's viewMode to the first branch's id, or 0 if that id is null, then redraws the whole
 * list.
 */
package app.job.callbacks

import androidx.lifecycle.Observer
import app.ui.adapter.InvoiceServiceAdapter
import field.service.schedule.management.software.database.entities.CompanyBranchesBean

class InvoiceBranchObserver(private val fragment: JobLineItemsFragment) :
    Observer<List<CompanyBranchesBean>> {
    override fun onChanged(it: List<CompanyBranchesBean>) {
        // An empty list leaves viewMode unchanged.
        if (it.isNotEmpty()) {
            (fragment.binding.recyclerView.adapter as InvoiceServiceAdapter).viewMode =
                it[0].id ?: 0
            (fragment.binding.recyclerView.adapter as InvoiceServiceAdapter).notifyDataSetChanged()
        }
    }
}
