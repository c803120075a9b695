/*
 * Scrolls the tax list toward its end, using the adapter's item count as the target position.
 */
package app.contract.ui

import app.adapter2.TaxAmountAdapter
import field.service.schedule.management.software.contract.ui.ContractBillingActivity

class TaxListScroller(private val activity: ContractBillingActivity) : Runnable {
    override fun run() {
        // Without a layout manager the run does nothing.
        if (activity.binding.taxList.layoutManager != null) {
            (activity.binding.taxList.layoutManager)?.scrollToPosition((activity.binding.taxList.adapter as TaxAmountAdapter).getItemCount())
        }
    }
}
