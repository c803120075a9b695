/*
 * Opens the navigation drawer when clicked, and needs the fragment to be attached to a
 * HomeActivity, or the cast throws.
 */
package app.settings.listeners

import android.view.View
import field.service.schedule.management.software.dashboard.ui.HomeActivity

class HomeMenuClickListener(private val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as HomeActivity).openNavigationDrawer()
    }
}
