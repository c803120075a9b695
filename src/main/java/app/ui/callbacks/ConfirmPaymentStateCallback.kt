package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity

class ConfirmPaymentStateCallback(
    private val activity: ConfirmPaymentCheckActivity
) : Function1<Int, Unit> {
    /**
     * Only state 1 (yes) submits with the job completed; every other value passes false.
     */
    override fun invoke(state: Int) {
        activity.submitPayment(state == 1)
    }
}
