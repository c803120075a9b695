/*
 * Maps a drawer click to an action chosen by the item's type in homeViewModel.navItems. Types 0,
 * 6, 14 and 15 show home, open AppUrls.aboutUrl, start the chat screen or sign out, and return
 * without changing the highlighted item. The other listed types build a fragment, record the type
 * as the selection and show the fragment.
 */
package app.dashboard.listeners

import android.content.Intent
import androidx.core.view.GravityCompat
import app.calendar.controller.ScheduleFragment
import app.earning.graphs.EarningsSearchFragment
import app.invoice.ui.InvoiceFragment
import app.job.callbacks.JobListFragment
import app.request.callbacks.RequestListFragment
import app.settings.listeners.BillingFragment
import app.settings.listeners.NotificationFragment
import app.settings.listeners.SettingsFragment
import app.settings.listeners.SupportFragment
import app.staff.listeners.StaffFragment
import app.subservice.ui.ServiceCategoriesFragment
import app.ui.adapters.NavigationDrawerAdapter
import app.ui.callbacks.ClientListFragment
import app.util2.AppUrls
import app.util2.AppUtils
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import im.crisp.client.ChatActivity

/**
 * Opens the screen of a navigation drawer item (by its type, see HomeViewModel's menu), marks it
 * selected and closes the drawer.
 */
class NavigationItemClickHandler(private val activity: HomeActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // A position outside the list returns at once, before the drawer is closed.
        val item = activity.homeViewModel.navItems.getOrNull(position) ?: return
        // Any item that is found closes the drawer, even one whose type falls to else and does
        // nothing more.
        activity.binding.drawer.closeDrawer(GravityCompat.START)
        val fragment = when (item.type) {
            0 -> {
                activity.showHomeFragment()
                return
            }
            1 -> ClientListFragment()
            2 -> JobListFragment.newInstance(0)
            3 -> EarningsSearchFragment()
            4 -> ServiceCategoriesFragment()
            5 -> SettingsFragment()
            6 -> {
                AppUtils.openUrl(activity, AppUrls.aboutUrl)
                return
            }
            7 -> SupportFragment()
            8 -> StaffFragment()
            9 -> InvoiceFragment()
            10 -> ScheduleFragment()
            11 -> NotificationFragment()
            12 -> RequestListFragment()
            13 -> BillingFragment()
            14 -> {
                activity.startActivity(Intent(activity, ChatActivity::class.java))
                return
            }
            15 -> {
                activity.signOut()
                return
            }
            else -> return
        }
        // The adapter compares the selection with the item's type.
        (activity.binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition = item.type
        // Every row is redrawn so the old highlight clears; for example, type 8 sets
        // selectedPosition to 8 and opens StaffFragment.
        activity.binding.menuList.adapter?.notifyDataSetChanged()
        activity.showFragment(fragment)
    }
}
