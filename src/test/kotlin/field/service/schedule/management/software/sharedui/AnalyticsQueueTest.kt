package field.service.schedule.management.software.sharedui

import android.content.Intent
import app.segment.sync.EventDispatcher
import app.settings.listeners.SupportFragment
import app.ui.binding.ContactSupportBinding
import field.service.schedule.management.software.BuildConfig
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Analytics: a screen's event is queued locally and sent to the analytics endpoint (a setting). */
@RunWith(RobolectricTestRunner::class)
class AnalyticsQueueTest {

    companion object {
        /** The endpoint setting, read when the app starts: this JVM's server. */
        @BeforeClass @JvmStatic
        fun pointAnalyticsAtTheServer() {
            AppDriver.server
            System.setProperty("analytics.base.url", BuildConfig.BASE_URL.substringBefore("/api/") + "/dev/")
        }
    }

    @Test
    fun aTappedOptionIsQueuedThenSent() {
        JobsDriver.signIn()
        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        field.service.schedule.management.software.dashboard.DashboardDriver.tapDrawerItem(home, 7)
        assertTrue(AppDriver.runUntil { home.supportFragmentManager.fragments.any { it is SupportFragment && it.view != null } })
        val button = (home.supportFragmentManager.fragments.filterIsInstance<SupportFragment>().first().binding as ContactSupportBinding).contactSupportButton
        val dao = EventDispatcher.Companion.INSTANCE.eventDao!!
        AppDriver.touch(button)
        // the event goes through the local queue to the endpoint, and the queue empties
        assertTrue(AppDriver.runUntil(15_000) {
            dao.count2() == 0 && AppDriver.server!!.analyticsEvents().any { it.toString().contains("support_contact_support_tap") }
        })
    }
}
