/*
 * Turns the billing activity's static handleBillingItemAction into a (position, actionId,
 * newPrice) callback bound to one activity. TaxSelectionLauncher calls the same handler directly.
 */
package app.contract.ui

import field.service.schedule.management.software.contract.ui.EditContractBillingActivity

/**
 * Forwards every call unchanged to the activity's handleBillingItemAction.
 */
class BillingItemActionListener(private val receiver : EditContractBillingActivity) : (Int, Int, Double) -> Unit {
    override fun invoke(position: Int, actionId: Int, newPrice: Double) =
        EditContractBillingActivity.handleBillingItemAction(receiver, position, actionId, newPrice)
}
