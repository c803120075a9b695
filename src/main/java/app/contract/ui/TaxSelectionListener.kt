/*
 * Handles a tax row chosen by adapter index in rvTaxes. Its tax id is removed from both id lists,
 * its stored amount is reset to a formatted zero, and the list is rebuilt from the view model.
 */
package app.contract.ui

import app.adapter2.TaxAmountAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

class TaxSelectionListener(private val activity : EditContractBillingActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.binding.apply {
            (rvTaxes.adapter as TaxAmountAdapter).getItem(index).taxBean?.id!!.let {
                with(activity.editContractBillingViewModel) {
                    taxIds.remove(it)
                    selectedTaxIds.remove(it)
                    taxAmounts.find { it2 -> it2.taxBean?.id == it }?.apply {
                        amount = AppUtils.formatPrice(0.0)
                    }
                    (activity.binding.rvTaxes.adapter as TaxAmountAdapter).submitList(buildTaxAmounts())
                }
            }
        }
    }
}
