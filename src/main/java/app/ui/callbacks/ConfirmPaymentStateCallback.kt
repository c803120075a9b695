package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity

class ConfirmPaymentStateCallback(
    private val activity: ConfirmPaymentCheckActivity
) : Function1<Int, Unit> {
    /**
     * Only state 1 applies the true state; every other value passes false.
     */
    override fun invoke(state: Int) {
        activity.applyState(state == 1)
    }
}
