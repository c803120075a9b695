package app.customer.callback

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity

/**
 * Answer of the "complete the job?" question on the cash payment screen: 1 (yes) submits the
 * payment with the job completed, any other answer submits it without.
 */
class ConfirmCompleteCallback(private val activity: ConfirmPaymentCashActivity) : (Int) -> Unit {
    override fun invoke(state: Int) {
        activity.submitPayment(state == 1)
    }
}
