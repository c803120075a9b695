package field.service.schedule.management.software.dashboard

import android.content.Intent
import app.calendar.controller.ScheduleFragment
import app.ui.adapters.NavigationDrawerAdapter
import app.ui.callbacks.ClientListFragment
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home screen's drawer: its items open their screens in the content area. */
@RunWith(RobolectricTestRunner::class)
class HomeNavigationTest {
    /** Opens the drawer and taps its row of [type] by its words, as the user does. */
    private fun open(home: HomeActivity, type: Int) = DashboardDriver.tapDrawerItem(home, type)

    private fun shown(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.contentMain)

    @Test
    fun theScheduleItemOpensTheCalendar() {
        DashboardDriver.signIn()
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        open(home, 10)
        assertTrue(AppDriver.runUntil { shown(home) is ScheduleFragment })
    }

    @Test
    fun leavingTheCustomersForAnotherRowOpensIt() {
        DashboardDriver.signIn()
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        open(home, 1)
        assertTrue(AppDriver.runUntil { shown(home)?.view?.isAttachedToWindow == true && shown(home) is ClientListFragment })
        open(home, 10)
        // Layout passes after the customer list has gone (its index-bar listener threw here).
        assertTrue(AppDriver.runUntil { shown(home) is ScheduleFragment && shown(home)!!.view?.isAttachedToWindow == true })
        home.window.decorView.requestLayout()
        AppDriver.settle(500)
        assertEquals(10, (home.binding.menuList.adapter as NavigationDrawerAdapter).selectedPosition)
    }
}
