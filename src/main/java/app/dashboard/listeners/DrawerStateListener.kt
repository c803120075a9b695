package app.dashboard.listeners

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import app.util2.AppUtils
import field.service.schedule.management.software.dashboard.ui.HomeActivity

/**
 * Follows the home screen's navigation drawer: when it opens, the keyboard is put away and the
 * header's profile image is loaded for the current user.
 */
class DrawerStateListener(private val activity: HomeActivity) : DrawerLayout.SimpleDrawerListener() {
    override fun onDrawerOpened(drawerView: View) {
        AppUtils.hideKeyboard(activity)
        activity.loadProfileImage()
    }
}
