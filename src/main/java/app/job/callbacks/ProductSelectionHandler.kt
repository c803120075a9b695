/*
 * Turns the tapped service into a one-unit Product and returns it to the caller as an OK result
 * under the "data" extra, then closes the screen.
 */
package app.job.callbacks

import android.app.Activity
import android.content.Intent
import com.velrevo.model.Product
import field.service.schedule.management.software.job.ui.ProductAndServiceActivity
import java.math.BigDecimal

class ProductSelectionHandler(private val activity: ProductAndServiceActivity) :
    Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) {
        // The row position p2 indexes into the filtered services list, so it must be within that
        // list's bounds.
        val data = activity.viewModel.filteredServices[p2]

        val product = Product()
        product.name = data.subService.name
        product.description = data.subService.description
        product.quantity = BigDecimal.valueOf(1)
        // Going through toString keeps the decimal text, so 12.5 becomes exactly 12.5; a null
        // price becomes 0.0.
        product.unitPrice = data.subService.price?.let {
            BigDecimal(it.toString())
        } ?: BigDecimal(0.0.toString())
        // A null exemption flag counts as not exempt, so the product is taxable.
        product.taxable = !(data.subService.exemptFromTax ?: false)
        product.itemType = data.subService.productType
        // With a quantity of 1 the total equals the price, but unlike the unit price it stays null
        // when there is no price.
        product.totalPrice = data.subService.price?.let {
            BigDecimal(it.toString())
        }
        product.currencyCode = activity.viewModel.currencyCode

        val intent = Intent()
        intent.putExtra("data", product)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
