package app.job.callbacks

import android.view.View
import field.service.schedule.management.software.job.ui.JobInvoiceActivity

/**
 * Hides the invoice container entirely; GONE also removes its space from the layout.
 */
class HideInvoiceAction(private val activity: JobInvoiceActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.invoiceContainer.visibility = View.GONE
    }
}
