/*
 * On click, opens the navigation drawer of the HomeActivity hosting the fragment. The cast throws
 * if the fragment is detached or hosted by another activity.
 */
package app.settings.listeners

import android.view.View
import field.service.schedule.management.software.dashboard.ui.HomeActivity

class HomeNavigationClickListener(
    private val fragment: BillingFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.activity as HomeActivity).openNavigationDrawer()
    }
}
