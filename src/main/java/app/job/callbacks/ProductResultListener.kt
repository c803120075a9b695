/*
 * Handles the visit screen's product picker result. It frees the pending request, drops results
 * that are not OK or carry no product, and builds a line item from the product. It appends that
 * item to the view model's list, tells the adapter about the insert, and then recomputes the
 * totals.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.job.model.UtilityModel
import app.util2.AppUtils
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Adds the product picked for a visit as a new line item, then recomputes the totals; the
 * pending request id is cleared once its result has arrived.
 */
class ProductResultListener(private val activity: CreateVisitActivity) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        // This is cleared before any early return, so a cancelled pick also frees the pending
        // request.
        activity.pendingRequestId = 0
        if (result.resultCode != Activity.RESULT_OK) return
        val product = result.data?.getParcelableExtra<Product>("data") ?: return
        // A missing quantity counts as one. For example, quantity 2 at unit price 12.5 gives a
        // line total of 25.0, and a missing price gives 0.0.
        val quantity = product.quantity ?: BigDecimal.ONE
        val lineTotal = quantity.toDouble() * (product.unitPrice?.toDouble() ?: 0.0)
        activity.viewModel.getLineItems().add(
            UtilityModel(
                product.name,
                product.description,
                NumberFormat.getInstance(Locale.US).apply { isGroupingUsed = false }.format(quantity),
                AppUtils.formatPrice(product.unitPrice?.toDouble()),
                AppUtils.formatPrice(lineTotal),
                product.taxable,
                product.itemType,
                product.currencyCode,
                product.addServiceToList,
                false,
                if (product.itemType.equals(activity.getString(R.string.lbl_product), true)) 1 else 0
            )
        )
        // The new row sits at the last index, so a size of 3 gives position 2. A null adapter
        // skips the notify.
        activity.binding.rvLineItems.adapter?.notifyItemInserted(activity.viewModel.getLineItems().size - 1)
        activity.viewModel.recalculateTotals()
    }
}
