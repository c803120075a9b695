/*
 * Rebuilds the view model's taxAmounts from each new tax list, one zero-amount entry per tax, so
 * amounts entered earlier are lost. If the tax sheet is showing, its adapter gets the new list.
 * Otherwise, when isEditing has been set by AddTaxRatesLauncher, the sheet is opened and the flag
 * cleared.
 */
package app.contract.ui

import androidx.lifecycle.Observer
import app.adapter2.TaxSelectionAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.entities.TaxBean

class TaxesObserver(private val activity: EditContractBillingActivity) : Observer<List<TaxBean>> {
    override fun onChanged(value: List<TaxBean>) {
        val taxes = value
        with(activity.editContractBillingViewModel) {
            taxAmounts.clear()
            taxes.forEach {
                taxAmounts.add(
                    TaxAmountBean().apply {
                    amount = AppUtils.formatPrice(0.0)
                    taxBean = it
                })
            }
        }
        if(activity.bottomSheetTaxDialog!=null && activity.bottomSheetTaxBinding!=null
            &&activity.bottomSheetTaxDialog?.isShowing==true) {
            (activity.bottomSheetTaxBinding?.listView?.adapter as TaxSelectionAdapter).submitList(activity.editContractBillingViewModel.taxAmounts)
            (activity.bottomSheetTaxBinding?.listView?.adapter as TaxSelectionAdapter).notifyItemInserted(activity.editContractBillingViewModel.taxAmounts.size)
        } else if (activity.isEditing) {
            activity.showTaxSelectionSheet()
            // Clearing the flag means later tax updates do not reopen the sheet until another
            // RESULT_OK sets it again.
            activity.isEditing = false
        }
    }
}
