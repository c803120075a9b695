/*
 * Handles a swipe-to-refresh on the invoice list. When online, it picks a sync LiveData from the
 * parent InvoiceFragment or from the hosting InvoicePaidUnpaidActivity and observes it with the
 * fragment's syncObserver. When offline, it stops the spinner and shows a message dialog.
 */
package app.invoice.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import app.util2.AppUtils
import field.service.schedule.management.software.invoice.ui.InvoicePaidUnpaidActivity

class InvoiceRefreshListener(private val fragment: InvoicePaidUnpaidFragment) : SwipeRefreshLayout.OnRefreshListener{
    override fun onRefresh() {
        // A null connection value counts as offline.
        if (MyBaseApp.instance.connectionLiveData.value?.isConnected == true) {
            fragment.parentFragment.run {
                if (this is InvoiceFragment) {
                    this.observeSyncing()
                } else if (fragment.activity is InvoicePaidUnpaidActivity) {
                    (fragment.activity as InvoicePaidUnpaidActivity).getSyncingResponse()
                } else {
                    // With neither host, onRefresh returns without observing anything and leaves
                    // the refresh indicator as it is.
                    return
                }
            }.observe(
                fragment.viewLifecycleOwner,
                fragment.syncObserver
            )

        } else {
            fragment.binding.refreshLayout.isRefreshing = false
            AppUtils.showOkDialog2(
                fragment.requireContext(),
                message = fragment.getString(R.string.default_internet_message)
            )
        }
    }
}
