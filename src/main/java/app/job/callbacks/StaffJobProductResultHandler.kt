package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.ui.adapter.LineItemAdapter
import app.job.model.UtilityModel
import app.util2.AppUtils
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.StaffJobDetailActivity
import java.text.NumberFormat
import java.util.Locale

/**
 * Handles the product picker result: the returned product is added as a new line item
 * of the current job.
 */

class StaffJobProductResultHandler(private val activity: StaffJobDetailActivity) : (ActivityResult) -> Unit {

    /**
     * Cancelled or failed picks are ignored, as are results with no "data" extra.
     */
    override fun invoke(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return

        // The "data" key must match the key the product picker puts its result under.
        result.data?.takeIf { it.hasExtra("data") }?.let { intent ->
            // Resolve the selected product from the activity-result payload.
            intent.getParcelableExtra<Product>("data")?.let { product ->
                activity.viewModel.ready.value = true

                // Hide keyboard and clear focus
                AppUtils.hideKeyboard(activity)
                activity.binding.productList.clearFocus()

                // Extract product data
                val unitPrice =
                    product.unitPrice?.toDouble()
                val totalPrice =
                    product.totalPrice?.toDouble()
                val itemType = product.itemType

                // Create new line item from product data
                val lineItem =
                    UtilityModel(
                        product.name,
                        product.description,
                        NumberFormat.getInstance(Locale.US).apply { isGroupingUsed = false }.format(product.quantity),
                        AppUtils.formatPrice(unitPrice),
                        AppUtils.formatPrice(totalPrice),
                        product.taxable,
                        itemType,
                        product.currencyCode,
                        product.addServiceToList,
                        true,
                        if (itemType?.equals(activity.getString(R.string.lbl_product), true) == true) {
                            // Any item whose type matches the localized product label, compared
                            // case-insensitively, is flagged 1. All other items are flagged 0.
                            1
                        } else {
                            0
                        },
                    )

                // Add item to list
                activity.viewModel.products.add(lineItem)
                // The new item is always appended, so its index is size minus one.
                val newPosition = activity.viewModel.products.size - 1

                // Update RecyclerView
                val lineItemsAdapter = activity.binding.productList.adapter as LineItemAdapter
                // The same mutable list is resubmitted, so the explicit notify calls below are
                // what make the new row appear.
                lineItemsAdapter.submitList(activity.viewModel.products)
                activity.binding.productList.adapter?.run {
                    notifyItemInserted(newPosition)

                    // Refresh the previous item as well
                    if (activity.viewModel.products.size > 1) {
                        // The row above the new one is rebound as well, since its display may
                        // depend on no longer being the last item.
                        notifyItemChanged(newPosition - 1)
                    }
                }

                // Posted to the scroll view so the scroll runs after the list has been laid out.
                activity.binding.scrollView.post(
                    ScrollToTopRunnable(
                        activity,
                    ),
                )

                // Update totals
                activity.refreshTotals()
            }
        }
    }
}
