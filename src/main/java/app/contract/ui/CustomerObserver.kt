/*
 * Rebuilds the view model's tax amounts from each emitted tax list, starting every amount at a
 * formatted zero. It then updates the tax dialog if it is open. Otherwise it opens the dialog when
 * TaxRatesResultListener has set isDiscountApplied.
 */
package app.contract.ui

import androidx.lifecycle.Observer
import app.adapter2.TaxSelectionAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.contract.ui.ContractBillingActivity
import field.service.schedule.management.software.customer.models.TaxAmountBean
import field.service.schedule.management.software.database.entities.TaxBean

class CustomerObserver(private val activity: ContractBillingActivity) : Observer<List<TaxBean>> {
    override fun onChanged(list: List<TaxBean>) {
        // Clearing first means an empty emission leaves no tax amounts at all.
        activity.viewModel.taxAmounts.clear()
        for (taxBean in list) {
            val taxAmount = TaxAmountBean()
            taxAmount.amount = AppUtils.formatPrice(0.0)
            taxAmount.taxBean = taxBean
            activity.viewModel.taxAmounts.add(taxAmount)
        }
        val taxDialog = activity.taxDialog
        if (taxDialog != null && activity.bottomSheetTaxBinding != null && taxDialog.isShowing) {
            val adapter = activity.bottomSheetTaxBinding!!.listView.adapter as TaxSelectionAdapter
            adapter.submitList(activity.viewModel.taxAmounts)
        } else if (activity.isDiscountApplied) {
            activity.showTaxesDialog()
            activity.isDiscountApplied = false
        }
    }
}
