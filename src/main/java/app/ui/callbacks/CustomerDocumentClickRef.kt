/*
 * Adapts the (Int, Int, AppCompatTextView) -> Unit function type to the activity's
 * onDocumentsItemClick, passing all three arguments unchanged and in order.
 */
package app.ui.callbacks

import androidx.appcompat.widget.AppCompatTextView
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity

class CustomerDocumentClickRef(private val activity : CreateOrEditCustomerActivity): Function3<Int, Int, AppCompatTextView, Unit>  {

    override fun invoke(p1: Int, p2: Int, p3: AppCompatTextView) {
        activity.onDocumentsItemClick(
            p1,
            p2,
            p3
        )
    }
}
