package app.ui.callbacks

import app.ui.adapters.TaxSelectionAdapter
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.listener.BillingActionListener

/**
 * Buttons of the customer screen's tax sheet: add taxes, confirm (the chosen tax goes to the
 * property address) and dismiss.
 */
class TaxSheetAction(private val activity: CreateOrEditCustomerActivity) : BillingActionListener {
    override fun onAddTaxClicked() {
        activity.bottomSheetTaxDialog?.dismiss()
        AddTaxesAction(activity).invoke()
    }

    override fun onBottomSheetConfirmed(itemId: Int) {
        val adapter = activity.bottomSheetTaxBinding.recyclerView.adapter as? TaxSelectionAdapter
        val taxId = adapter?.selectedTaxId ?: -1
        activity.getViewModel().addPropertyLiveData.value?.taxId = if (taxId == -1) null else taxId
        activity.bottomSheetTaxDialog?.dismiss()
    }

    override fun onBottomSheetDismissed(itemId: Int) {
        activity.bottomSheetTaxDialog?.dismiss()
    }
}
