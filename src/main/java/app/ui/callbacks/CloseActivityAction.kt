package app.ui.callbacks

import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity
import kotlin.jvm.internal.Lambda

/**
 * Closes the customer details screen.
 */
internal class CloseActivityAction(private val activity : CustomerDetailsActivity) : Lambda<Unit>(0), Function0<Unit>
{
    override fun invoke()
    {
        activity.finish()
    }
}
