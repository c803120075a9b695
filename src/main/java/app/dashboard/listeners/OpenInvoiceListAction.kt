/*
 * Opens InvoicePaidUnpaidActivity for the dashboard's selected branch, passing the view model's
 * start and end of day in millis as "start_time" and "end_time" extras.
 */
package app.dashboard.listeners

import android.content.Intent
import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity

class OpenInvoiceListAction(private val fragment: DashboardFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        val startTime = fragment.viewModel.getStartOfDayMillis()
        val endTime = fragment.viewModel.getEndOfDayMillis()
        val intent = Intent(fragment.context, InvoicePaidUnpaidActivity::class.java)
        intent.putExtra("branch_id", fragment.viewModel.getSelectedBranch.value?.id)
        intent.putExtra("start_time", startTime)
        intent.putExtra("end_time", endTime)
        fragment.startActivity(intent)
    }

}
