package app.job.callbacks

import app.ui.adapter.LineItemAdapter
import app.job.model.UtilityModel
import app.util2.AppUtils
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity

/**
 * Handles line-item row actions from the staff job detail screen.
 *
 * The adapter reports the affected position and an action code:
 *   - 0: remove the line item
 *   - 1: recalculate the row total from quantity and unit price
 *   - 2: recalculate the unit price from quantity and row total
 * Any other code only refreshes the screen totals.
 */

class StaffLineItemClickHandler(
    private val activity: StaffJobDetailActivity,
) : (Int, Int) -> Unit {

    /**
     * Action codes arrive as plain Ints from the adapter, so these values must stay in step with
     * what LineItemAdapter sends.
     */
    companion object {
        // Action codes sent by LineItemAdapter when the user interacts with a row.
        private const val ACTION_REMOVE = 0
        private const val ACTION_RECALC_TOTAL = 1
        private const val ACTION_RECALC_UNIT = 2
    }

    override fun invoke(position: Int, action: Int) {
        when (action) {
            ACTION_REMOVE -> {
                // Remove the item at the specified position
                activity.viewModel.products.removeAt(position)
                activity.binding.productList.adapter?.notifyDataSetChanged()
                // Recomputed after removal so the empty-list state is shown once the last row is
                // gone.
                activity.viewModel.ready.value = activity.viewModel.products.isNotEmpty()
                activity.refreshTotals()
            }

            ACTION_RECALC_TOTAL -> {
                // Recalculate the row total from quantity × unit price.
                val adapter =
                    activity.binding.productList.adapter as LineItemAdapter
                val utilityModel: UtilityModel = adapter.getItem(position)
                // Both fields must be non-blank. A blank one leaves the row total untouched rather
                // than writing zero, and the unit-price fallback of 1.0 below is never reached.
                if (!utilityModel.quantity.isNullOrBlank() && !utilityModel.unitPrice.isNullOrBlank()) {
                    val amount =
                        utilityModel.quantity?.toDouble()?.let { quantity ->
                            quantity * (utilityModel.unitPrice?.toDouble() ?: 1.0)
                        }
                    // A NaN product, for example from a "NaN" text entry, is written as a
                    // formatted zero instead.
                    utilityModel.totalPrice = if (amount != null && !amount.isNaN()) {
                        AppUtils.formatPrice(amount)
                    } else {
                        AppUtils.formatPrice(0.0)
                    }

                    // Passing the model as the payload lets the adapter do a partial rebind of
                    // this one row instead of a full bind.
                    activity.binding.productList.adapter?.notifyItemChanged(
                        position,
                        utilityModel,
                    )
                    activity.refreshTotals()
                }
            }

            ACTION_RECALC_UNIT -> {
                // Recalculate unit price from row total ÷ quantity.
                val adapter =
                    activity.binding.productList.adapter as LineItemAdapter
                val utilityModel: UtilityModel = adapter.getItem(position)
                val quantity = utilityModel.quantity
                if (!quantity.isNullOrBlank() && !utilityModel.totalPrice.isNullOrBlank()) {
                    val qty = quantity.toDouble()
                    // A quantity of zero is skipped so that no division by zero occurs, and the
                    // unit price keeps its last value.
                    if (qty != 0.0) {
                        // For example, total "10" with quantity "4" gives 2.5.
                        val rowTotal = utilityModel.totalPrice?.toDouble()
                        val amount = rowTotal?.div(qty)
                        utilityModel.unitPrice = if (amount != null && !amount.isNaN()) {
                            AppUtils.formatPrice(amount)
                        } else {
                            AppUtils.formatPrice(0.0)
                        }
                        activity.binding.productList.adapter?.notifyItemChanged(
                            position,
                            utilityModel,
                        )
                        activity.refreshTotals()
                    }
                }
            }

            else -> activity.refreshTotals()
        }
    }
}
