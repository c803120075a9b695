/*
 * Zero-argument callback that ends the cash payment screen with RESULT_OK, returning the
 * showRating flag to the caller under the is_show_rating extra.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCashActivity
import kotlin.jvm.internal.Lambda

internal class CashPaymentResultAction(private val activity : ConfirmPaymentCashActivity,
                                       private val showRating : Boolean
) : Lambda<Unit>(0), Function0<Unit>
{
    override fun invoke()
    {
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("is_show_rating", showRating)
        })
        // Finish runs after setResult, since a result set once the activity is finishing is not
        // delivered.
        activity.finish()
    }
}
