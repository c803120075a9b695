/*
 * On RESULT_OK, reads the chosen due days back into the view model and rebuilds the duration label
 * from them.
 */
package app.settings.listeners

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.settings.ui.InvoiceSettingActivity

class InvoiceSettingResultHandler(
    private val activity: InvoiceSettingActivity
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        if ((result as ActivityResult).resultCode == RESULT_OK) {
            // A missing intent or missing "data" extra falls back to 15, giving the label "15
            // days".
            activity.viewModel.durationDays = result.data?.getIntExtra("data", 15) ?: 15
            activity.viewModel.durationLabel.value =
                activity.viewModel.durationDays.toString() + " days"
        }
    }
}
