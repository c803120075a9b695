/*
 * Closes the contract details screen when invoked as a no-argument callback.
 */
package app.contract.ui

import field.service.schedule.management.software.contract.ui.ContractDetailsActivity

class FinishAction(
    private val activity: ContractDetailsActivity,
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
