/*
 * Hides the invoice screen's progress view by setting it to GONE, for use as a no-argument
 * callback.
 */
package app.invoice.ui

import android.view.View
import field.service.schedule.management.software.invoice.ui.InvoiceActivity

class HideProgressAction(
    private val activity: InvoiceActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.progress.visibility = View.GONE
    }
}
