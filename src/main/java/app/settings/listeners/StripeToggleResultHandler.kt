/*
 * Handles the result of the activity launched to toggle Stripe. Only on RESULT_OK does it flip
 * "stripe" in or out of the view model's enabled methods. It then redraws just the adapter item at
 * position 1, so other rows keep their bound state.
 */
package app.settings.listeners

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import java.util.Locale

class StripeToggleResultHandler(private val activity: PaymentMethodsActivity) :
    (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (activity.viewModel.enabledMethods.contains("Stripe".lowercase(Locale.US))) {
                activity.viewModel.enabledMethods.remove("Stripe".lowercase(Locale.US))
            } else {
                activity.viewModel.enabledMethods.add("Stripe".lowercase(Locale.US))
            }
            activity.binding.methodsList.adapter?.notifyItemChanged(1)
        }
    }
}
