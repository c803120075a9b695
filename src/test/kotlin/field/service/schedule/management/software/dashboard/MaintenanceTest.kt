package field.service.schedule.management.software.dashboard

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ui.binding.ActivityMaintenanceBinding
import com.airbnb.lottie.LottieAnimationView
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.dashboard.ui.MaintenanceActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The maintenance screen the splash opens while "maintenance_mode" is stored: Retry reads the
 * free-trial/maintenance flags again and, once maintenance is over, leads home.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    private fun online() {
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun offline() {
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, null)
    }

    private fun open(): MaintenanceActivity {
        DashboardDriver.signIn()
        AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("maintenance_mode", true).commit()
        val splash = AppDriver.start(AppDriver.launcherIntent())
        return AppDriver.followNext(splash) as MaintenanceActivity
    }

    @Test
    fun retryAfterMaintenanceLeadsHome() {
        // Opened offline, the splash can't read the flags again and keeps to the stored one.
        offline()
        val activity = open()
        online()
        AppDriver.touch((activity.binding as ActivityMaintenanceBinding).button)
        // No flags stored remotely: maintenance is off, the trial flags default to on (as the app reads them).
        val prefs = activity.viewModel.preferences
        assertTrue(AppDriver.runUntil { !prefs.getBoolean("maintenance_mode", true) })
        assertTrue(prefs.getBoolean("subs_with_free_trial", false))
        assertTrue(prefs.getBoolean("sub_without_free_trial", false))
        // The "all set" dialog plays its animation once, then opens home. Robolectric never marks the
        // dialog's animation drawable visible, so the test does what the display would.
        val done = ShadowDialog.getLatestDialog().findViewById<LottieAnimationView>(field.service.schedule.management.software.R.id.ivLoader)
        done.drawable.setVisible(true, false)
        assertEquals(HomeActivity::class.java.name, AppDriver.nextStartedClass(activity))
    }

    @Test
    fun retryOfflineAsksToRetryAgainAndStaysHere() {
        offline()
        val activity = open()
        AppDriver.touch((activity.binding as ActivityMaintenanceBinding).button)
        assertTrue(AppDriver.runUntil {
            activity.getString(field.service.schedule.management.software.R.string.default_internet_message) in AppDriver.dialogTexts()
        })
        assertFalse(activity.isFinishing)
        val prefs = activity.viewModel.preferences
        assertTrue(prefs.getBoolean("maintenance_mode", false))
    }

    @Test
    fun homeRelaunchedReadsTheMaintenanceNotice() {
        DashboardDriver.signIn()
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as HomeActivity
        // The notice document the home screen listens to is read through (no maintenance: no note).
        assertTrue(AppDriver.runUntil { home.homeViewModel.maintenanceData.value != null })
        assertEquals("", home.homeViewModel.maintenanceData.value!!.maintenanceNote)
    }
}
