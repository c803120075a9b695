/*
 * Forwards each change of the invoice activity's search text to both pager tabs. It calls
 * filterList with the text on items 0 and 1, but only when the item is an
 * InvoicePaidUnpaidFragment. A null character sequence is passed on as null.
 */
package app.invoice.ui

import app.common.SimpleTextWatcher
import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity

class InvoicePaidUnpaidSearchWatcher(
    private val activity: InvoicePaidUnpaidActivity
) : SimpleTextWatcher() {

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

        val paidFragment = activity.invoicePagerAdapter.getItem(0)

        if (paidFragment is InvoicePaidUnpaidFragment) {
            paidFragment.filterList(s?.toString())
        }

        val unpaidFragment = activity.invoicePagerAdapter.getItem(1)

        if (unpaidFragment is InvoicePaidUnpaidFragment) {
            unpaidFragment.filterList(s?.toString())
        }
    }
}
