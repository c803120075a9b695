/*
 * Forwards each three-argument callback unchanged to the billing activity's onItemClick, keeping
 * the same argument order.
 */
package app.contract.ui

import field.service.schedule.management.software.contract.ui.ContractBillingActivity

class AddServiceListener(private val activity: ContractBillingActivity) : Function3<Int, Int, Double, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Double) {
        activity.onItemClick(
            p1,
            p2,
            p3
        )
    }
}
