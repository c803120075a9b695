/*
 * Removes a tax that was tapped in the tax list and resets its amount to a formatted zero. It then
 * resubmits the recalculated taxes and schedules a scroll toward the end of the list.
 */
package app.contract.ui

import android.os.Handler
import app.adapter2.TaxAmountAdapter
import app.util2.AppUtils
import field.service.schedule.management.software.contract.ui.ContractBillingActivity

class TaxSelectedListener(private val activity: ContractBillingActivity) : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        val adapter = activity.binding.taxList.adapter as TaxAmountAdapter
        val item = adapter.getItem(it)
        // The id is removed from both selectedTaxIds and taxIds. The !! throws if the item has no
        // taxBean or id.
        activity.viewModel.selectedTaxIds.remove(item.taxBean?.id!!)
        activity.viewModel.taxIds.remove(item.taxBean?.id!!)
        val taxAmount = activity.viewModel.taxAmounts.firstOrNull {
            it.taxBean?.id == item.taxBean?.id
        }
        taxAmount?.amount = AppUtils.formatPrice(0.0)
        (activity.binding.taxList.adapter as TaxAmountAdapter).submitList(activity.viewModel.calculateTaxes())
        // The no-argument Handler uses the calling thread's looper. The 50 ms delay lets the new
        // list be submitted before the scroll is attempted.
        val handler = Handler()
        handler.postDelayed(TaxListScroller(activity), 50)
    }
}
