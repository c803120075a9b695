/*
 * Applies a chosen due-days option on the invoice screen. It closes the sheet first, then does one
 * of three things: opens a date picker, sets the due date to the invoice date, or adds the
 * option's day count to that date. Each of these paths updates dueDate, netTerm and the selection
 * flags on the shared view model.
 */
package app.job.callbacks

import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobInvoiceActivity
import app.util2.DateUtils
import java.util.Calendar

internal class DueDaysSelectionHandler(private val dialog: BottomSheetDialog, private val activity: JobInvoiceActivity) : (Int) -> Unit {
    override fun invoke(namespace: Int) {
        dialog.dismiss()
        val previousValue = activity.viewModel
        val lineItems = previousValue.dueDaysOptions
        // The last entry asks for a custom due date
        if (namespace == lineItems.lastIndex || lineItems[namespace].dueDaysTitle == activity.getString(R.string.lbl_select_due_days)) {
            activity.showDatePicker(1)
        } else {
            // Index 0 or the upon-receipt title sets the due date to the current timestamp, or to
            // now when it is null or -1.
            if (namespace == 0 || lineItems[namespace].dueDaysTitle == activity.getString(R.string.lbl_upon_receipt)) {
                previousValue.isRefreshing = true
                previousValue.dueDateSelected = false
                val cal = Calendar.getInstance()
                // In this path netDays keeps its previous value, and netTerm shows the formatted
                // date rather than an option title.
                previousValue.dueDate = previousValue.invoiceDate.getValue()?.takeIf { it != -1L } ?: cal.time.time
                previousValue.netTerm.setValue(
                    DateUtils.format(
                        previousValue.dueDate,
                        DateUtils.DATE_FORMAT
                    )
                )
            } else {
                previousValue.netDays = lineItems[namespace].dueDays
                previousValue.dueDateSelected = false
                previousValue.isRefreshing = false
                previousValue.netTerm.setValue(lineItems[namespace].dueDaysTitle)
                val cal = Calendar.getInstance()
                // With no invoice date (null or -1), the count starts from the current time. For
                // dueDays 30, the due date lands 30 calendar days after the start, at the same
                // time of day.
                if ((previousValue.invoiceDate.getValue() ?: -1L) != -1L) {
                    cal.timeInMillis = previousValue.invoiceDate.getValue() ?: 0L
                }
                cal.add(Calendar.DATE, lineItems[namespace].dueDays)
                previousValue.dueDate = cal.timeInMillis
            }
        }
    }
}
