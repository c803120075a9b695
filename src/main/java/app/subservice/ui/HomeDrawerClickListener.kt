/*
 * Opens the home navigation drawer on click; the fragment must be hosted by HomeActivity, or the
 * cast fails.
 */
package app.subservice.ui

import android.view.View
import field.service.schedule.management.software.dashboard.ui.HomeActivity

internal class HomeDrawerClickListener(private val fragment: ServiceCategoriesFragment) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.activity as HomeActivity).openNavigationDrawer()
    }
}
