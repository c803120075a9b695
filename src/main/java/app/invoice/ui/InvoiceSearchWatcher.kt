/*
 * Does the same filtering as the activity's search watcher, but for InvoiceFragment. Each text
 * change is passed as a string, or as null, to filterList on pager items 0 and 1.
 */
package app.invoice.ui

import app.common.SimpleTextWatcher

class InvoiceSearchWatcher(
    private val fragmentOwner: InvoiceFragment
) : SimpleTextWatcher() {

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

        // Tabs that are not `InvoicePaidUnpaidFragment` instances are skipped.
        val paidFragment = fragmentOwner.invoicePagerAdapter.getItem(0)

        if (paidFragment is InvoicePaidUnpaidFragment) {
            paidFragment.filterList(s?.toString())
        }

        val unpaidFragment = fragmentOwner.invoicePagerAdapter.getItem(1)

        if (unpaidFragment is InvoicePaidUnpaidFragment) {
            unpaidFragment.filterList(s?.toString())
        }
    }
}
