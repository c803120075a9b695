/*
 * Handles the card scanner's activity result, copying number, expiry, CVC and cardholder name into
 * the card payment screen.
 */
package app.ui.callbacks

import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity
import io.card.payment.CreditCard
import kotlin.jvm.internal.Lambda

internal class ScanResultHandler(private val activity : ConfirmPaymentCardActivity)  : Lambda<Unit>(1), Function1<ActivityResult, Unit>
{
    override fun invoke(result : ActivityResult)
    {
        val data = result.data

        // Without data or the scan extra, the form is left unchanged.
        if(data == null || !data.hasExtra("io.card.payment.scanResult"))
            return

        val scanResult: CreditCard? = data.getParcelableExtra("io.card.payment.scanResult")

        activity.binding.cardInputWidget.setCardNumber(scanResult?.cardNumber)
        // Expiry is set only for a non-null result; number and CVC are passed through even when
        // null.
        scanResult?.let {

            activity.binding.cardInputWidget.setExpiryDate(
                it.expiryMonth,
                it.expiryYear
            )
        }
        activity.binding.cardInputWidget.setCvcCode(scanResult?.cvv)
        activity.viewModel.symbol.value = scanResult?.cardholderName
    }
}
