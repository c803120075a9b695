/*
 * Handles the result of a product picker. On an OK result that carries a product under "data", it
 * appends that product to the job as a line item. The quantity comes from a customer job setting
 * when the setting parses as a number, otherwise from the product, and defaults to 1. After adding
 * the item, it notifies the list adapter, scrolls, clears the form and recomputes totals.
 */
package app.job.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import com.velrevo.model.Product
import field.service.schedule.management.software.R
import app.ui.adapter.LineItemAdapter
import field.service.schedule.management.software.job.ui.CreateJobActivity
import app.util2.AppUtils
import app.job.model.UtilityModel
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

class ProductResultHandler(
    private val activity: CreateJobActivity
) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // isChanged is set for every OK result, even one with no product attached.
            activity.jobViewModel.isChanged = true
            if (result.data?.hasExtra("data") == true) {
                val product = result.data?.getParcelableExtra<Product>("data")
                product?.let {
                    AppUtils.hideKeyboard(activity)
                    activity.binding.lineItemsList.clearFocus()
                    val lastQty: Any =
                        activity.jobViewModel.customerSetting?.jobSetting?.value?.toBigDecimalOrNull()?.toDouble() ?: -1
                    // For example, a setting of "2.5" gives a quantity of 2.5. A missing or
                    // non-numeric setting falls back to the product's quantity, or to 1 when that
                    // is null.
                    val quantity =
                        if (lastQty != -1.0) activity.jobViewModel.customerSetting?.jobSetting?.value?.toBigDecimalOrNull()
                            ?: (product.quantity ?: BigDecimal.valueOf(1)) else
                            (product.quantity ?: BigDecimal.valueOf(1))

                    val price = product.unitPrice

                    // A missing unit price counts as 0.0, e.g. quantity 3 with no price gives a
                    // line total of 0.0.
                    val lineTotal = quantity.toDouble() * (product.unitPrice?.toDouble() ?: 0.0)

                    // The quantity is formatted with US symbols and no grouping, so 1500 stays
                    // "1500", not "1,500". The last argument is 1 when the item type equals the
                    // product label ignoring case, and 0 otherwise.
                    activity.jobViewModel.lineItems.add(
                        UtilityModel(
                            product.name,
                            product.description,
                            NumberFormat.getInstance(Locale.US).apply { isGroupingUsed = false }.format(quantity),
                            AppUtils.formatPrice(price?.toDouble()),
                            AppUtils.formatPrice(lineTotal),
                            product.taxable,
                            product.itemType,
                            product.currencyCode,
                            product.addServiceToList,
                            false,
                            if (product.itemType != null && product.itemType.equals(
                                    activity.getString(R.string.lbl_product),
                                    true
                                )
                            ) 1 else 0
                        )
                    )
                    // The enabled binding follows whether any line item exists.
                    activity.binding.enabled = activity.jobViewModel.lineItems.isNotEmpty()

                    (activity.binding.lineItemsList.adapter as LineItemAdapter).submitList(activity.jobViewModel.lineItems)
                    // The new item is last, so with 3 items row 2 is reported as inserted.
                    activity.binding.lineItemsList.adapter?.notifyItemInserted(activity.jobViewModel.lineItems.size - 1)
                    // The row before it, row 1 in that example, is refreshed as well. A single
                    // item has no earlier row to refresh.
                    if (activity.jobViewModel.lineItems.size > 1) activity.binding.lineItemsList.adapter?.notifyItemChanged(
                        activity.jobViewModel.lineItems.size - 2
                    )

                    // Posting runs the scroll runnable later from the view's message queue rather
                    // than during this handler.
                    activity.binding.scrollView.post(CreateJobScrollRunnable(activity))
                    activity.clearForm()
                    // Totals are recomputed last, once the new item is already in the list.
                    activity.jobViewModel.refreshTotals()
                }
            }
        }
    }
}
