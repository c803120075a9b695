/*
 * Handles the invoice screen's activity result: on RESULT_OK it shows the rate dialog with true,
 * plus whether the returned intent carries a true "is_show_rating" extra; other results are
 * ignored.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

class InvoiceResultHandler(
    private val activity: JobInvoiceActivity
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.showRateDialog(true, result.data?.getBooleanExtra("is_show_rating", false) == true)
        }
    }
}
