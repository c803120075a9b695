/*
 * Returns RESULT_OK with the showRating flag under is_show_rating, then finishes the payment check
 * screen.
 */
package app.ui.callbacks

import android.app.Activity
import android.content.Intent
import field.service.schedule.management.software.customer.ui.ConfirmPaymentCheckActivity

class ConfirmPaymentResultAction(
    private val activity: ConfirmPaymentCheckActivity,
    private val showRating: Boolean
) : Function0<Unit> {
    override fun invoke() {
        val intent = Intent()
        intent.putExtra(
            "is_show_rating",
            showRating
        )
        // The result is set before finish so that it reaches the caller.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
