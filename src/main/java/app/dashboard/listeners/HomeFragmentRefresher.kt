/*
 * Finds the fragment now in the home activity's contentMain container and calls its onReady when
 * it is a BaseAppFragment; an empty container or another fragment type does nothing.
 */
package app.dashboard.listeners

import app.base.BaseAppFragment
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity

internal class HomeFragmentRefresher(private val homeActivity: HomeActivity) : () -> Unit {
    override fun invoke() {
        val fragment = homeActivity.supportFragmentManager.findFragmentById(R.id.contentMain)

        if (fragment is BaseAppFragment) {
            fragment.onReady()
        }
    }
}
