/*
 * A no-argument callback that closes the CustomerTranctionActivity it was built with by calling
 * finish() on it when invoked.
 */
package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.CustomerTranctionActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class FinishActivityAction(

    private val customerTransaction: CustomerTranctionActivity
): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        customerTransaction.finish()

    }

}
