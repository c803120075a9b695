/*
 * On click, opens the navigation drawer of the fragment's host, which must be a HomeActivity for
 * the cast to succeed.
 */
package app.subservice.ui

import android.view.View
import field.service.schedule.management.software.dashboard.ui.HomeActivity

class HomeButtonClickListener(private val fragment: SubServiceFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        (fragment.activity as HomeActivity).openNavigationDrawer()
    }
}
