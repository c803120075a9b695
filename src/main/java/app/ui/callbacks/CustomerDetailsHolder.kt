/*
 * App bar state listener for the customer details screen; its callback body is empty, so collapse
 * changes trigger nothing.
 */
package app.ui.callbacks

import app.util2.AppBarStateListener
import field.service.schedule.management.software.customer.ui.CustomerDetailsActivity

internal class CustomerDetailsHolder(private val activity : CustomerDetailsActivity)
    : AppBarStateListener()
{
    override fun onStateChanged(appBarLayout: com.google.android.material.appbar.AppBarLayout?, state: CollapseState) {}
}
