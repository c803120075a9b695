/*
 * Maps an int to the activity's job-completed flag, where 1 means completed and any other value
 * means not, and then creates the payment intent.
 */
package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity

class CardScanFlagSetter(private val activity: ConfirmPaymentCardActivity) : (Int) -> Unit{
    override fun invoke(p1: Int) {
        activity.isJobCompleted = p1 == 1
        activity.createPaymentIntent()
    }
}
