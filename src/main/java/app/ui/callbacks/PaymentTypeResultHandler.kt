/*
 * On RESULT_OK, adds 0 to the view model's selectedIds and starts PaymentCardCoroutine in the
 * activity's lifecycleScope, which is cancelled when the activity is destroyed. Other result codes
 * are ignored.
 */
package app.ui.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import field.service.schedule.management.software.customer.ui.PaymentTypeSelectionActivity
import kotlinx.coroutines.launch

class PaymentTypeResultHandler(
    val activity: PaymentTypeSelectionActivity
): (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.selectedIds.add(0)
            activity.lifecycleScope.launch { PaymentCardCoroutine(activity).start() }
        }
    }
}
