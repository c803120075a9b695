/*
 * Applies a line-item list action chosen by an integer code, then refreshes the activity's
 * summary. It edits the view model's lineItems and the adapter's UtilityModel rows in place, so
 * the adapter must be a LineItemAdapter whose positions match those rows.
 */
package field.service.schedule.management.software.job.ui

import app.ui.adapter.LineItemAdapter
import app.job.model.UtilityModel
import app.util2.AppUtils

/**
 * Click handler for item click inside line items list
 */
class LineItemClickHandler(private val receiver: CreateJobActivity) : (Int, Int) -> Unit {
    override fun invoke(pos: Int, type: Int) {
        // Code 0 deletes a row, 1 recomputes its total, 2 recomputes its unit price; any other
        // code only refreshes the summary.
        when (type) {
            0 -> {
                receiver.viewModel.lineItems.removeAt(pos)
                receiver.binding.lineItemsList.adapter?.notifyDataSetChanged()
                // The enabled flag stays true only while at least one line item remains.
                receiver.binding.enabled = !receiver.viewModel.lineItems.isEmpty()
                receiver.updateSummary()
            }

            1 -> {
                val item =
                    (receiver.binding.lineItemsList.adapter as LineItemAdapter).getItem(pos) as UtilityModel
                if (!item.quantity.isNullOrBlank() && !item.unitPrice.isNullOrBlank()) {
                    // Example: quantity "2" and unit price "3.5" give 7.0, which formatPrice
                    // formats; a NaN product is stored as formatted 0.0.
                    val totalPrice = item.quantity?.toDouble()
                        ?.times(item.unitPrice?.toDouble() ?: 1.0)
                    item.totalPrice = if (totalPrice?.isNaN() == false)
                        AppUtils.formatPrice(totalPrice)
                    else AppUtils.formatPrice(0.0)
                    receiver.binding.lineItemsList.adapter?.notifyItemChanged(pos, item)
                    receiver.updateSummary()
                }
            }

            2 -> {
                val item =
                    (receiver.binding.lineItemsList.adapter as LineItemAdapter).getItem(pos) as UtilityModel
                // A zero quantity skips the branch, so the division never runs with it; quantity
                // "4" and total "10" give unit price 2.5.
                if (!item.quantity.isNullOrBlank() && !item.totalPrice.isNullOrBlank() && item.quantity?.toDouble() != 0.0) {
                    val unitPrice = item.totalPrice?.toDouble()
                        ?.div(item.quantity?.toDouble() ?: 1.0)
                    item.unitPrice = if (unitPrice?.isNaN() == false)
                        AppUtils.formatPrice(unitPrice)
                    else AppUtils.formatPrice(0.0)
                    receiver.binding.lineItemsList.adapter?.notifyItemChanged(pos, item)
                    receiver.updateSummary()
                }
            }

            else -> receiver.updateSummary()
        }
    }
}
