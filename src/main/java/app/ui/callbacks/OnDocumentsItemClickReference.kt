/*
 * A bound function reference of arity three. The constructor argument becomes the receiver, and
 * invoke casts it to CreateOrEditCustomerActivity and forwards both ints and the text view to
 * onDocumentsItemClick; any other receiver type throws ClassCastException.
 */
package app.ui.callbacks

import androidx.appcompat.widget.AppCompatTextView
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReference

class OnDocumentsItemClickReference(
    tvTitle: Any
): FunctionReference(
    3, tvTitle, CreateOrEditCustomerActivity::class.java, "onDocumentsItemClick", "onDocumentsItemClick(IILandroidx/appcompat/widget/AppCompatTextView;)V", 0),
    Function3<Int, Int, AppCompatTextView, Any?> {
    override fun invoke(p1: Int, p2: Int, p3: AppCompatTextView) {
        (receiver as CreateOrEditCustomerActivity).onDocumentsItemClick(p1,p2,p3)
    }
}
