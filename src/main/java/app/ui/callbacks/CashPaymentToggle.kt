/*
 * Selection callback for the cash payment screen: index 1 submits the payment with true, any other
 * index with false.
 */
package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity
import kotlin.jvm.internal.Lambda

internal class CashPaymentToggle(private val activity : ConfirmPaymentCashActivity) : Lambda<Unit>(1), Function1<Int, Unit>
{
    override fun invoke(selectedIndex : Int)
    {
        activity.submitPayment(selectedIndex == 1)
    }
}
