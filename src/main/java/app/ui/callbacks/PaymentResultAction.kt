/*
 * Ends the payment card screen with RESULT_OK and passes isShowRating under the "is_show_rating"
 * extra for the calling screen to read.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCardActivity

class PaymentResultAction(
    val activity: ConfirmPaymentCardActivity,
    val isShowRating: Boolean
) : () -> Unit {
    override fun invoke() {
        val returnIntent = Intent()
        returnIntent.putExtra("is_show_rating", isShowRating)
        activity.setResult(Activity.RESULT_OK, returnIntent)
        activity.finish()
    }
}
