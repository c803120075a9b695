/*
 * Drives a customer edit screen through a lost and a regained network by calling the
 * ConnectivityManager callbacks the screen registered, then waits on the banner's text. The user
 * is signed in and settings are put online before the screen starts.
 */
package field.service.schedule.management.software.sharedui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import field.service.schedule.management.software.R
import field.service.schedule.management.software.customer.ui.CreateOrEditCustomerActivity
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The base screen's connection banner: shown when the network is lost, green when it is back. */
@RunWith(RobolectricTestRunner::class)
class ConnectionBannerTest {

    @Test
    fun bannerFollowsTheNetwork() {
        JobsDriver.signIn()
        SettingsDriver.online()
        val screen = AppDriver.start(Intent(AppDriver.context, CreateOrEditCustomerActivity::class.java)) as CreateOrEditCustomerActivity
        val banner = screen.binding.networkConnection.messageText
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's shadow lists the callbacks that were registered, so calling them plays the
        // system's network events for the screen.
        val callbacks = shadowOf(cm).networkCallbacks
        // activeNetwork must be non-null here, or the !! throws before any callback runs.
        callbacks.forEach { it.onLost(cm.activeNetwork!!) }
        assertTrue(AppDriver.runUntil { banner.isShown && banner.text == screen.getString(R.string.msg_no_connection) })
        callbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // After onAvailable only the text is asserted. The banner's visibility and colour are not
        // checked.
        assertTrue(AppDriver.runUntil { banner.text == screen.getString(R.string.msg_connection) })
    }
}
