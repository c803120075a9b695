/*
 * Checks the drawer's notification list against the server. The test seeds a customer note for job
 * 7 and launches the app through to HomeActivity. It opens the notification fragment from the
 * drawer and waits for the note's text. It taps that text, then polls until the server marks the
 * note read and an activity starts carrying job_id 7.
 */
package field.service.schedule.management.software.settings

import app.adapter.NotificationAdapter
import app.settings.listeners.NotificationFragment
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home drawer > notifications: the server's notifications are listed; tapping an unread one marks it read and opens its job. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    /**
     * Reads the server's createdNotificationList entries as JSON objects.
     */
    private fun serverNotifications(account: SettingsDriver.Account) =
        SettingsDriver.data(AppDriver.call("GET", "notifications", token = account.token))
            .getAsJsonArray("createdNotificationList").map { it.asJsonObject }

    @Test
    fun listsAndOpensANotification() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // a customer message notifies the company owner
        AppDriver.call("POST", "client_notifications", mapOf("title" to "Customer note", "message" to "Gate code is 1234", "job_id" to "7"), account.token)
        // followNext steps from the launcher activity to the screen it starts. The cast fails if
        // sign-in didn't lead to the home screen.
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        val screen = SettingsDriver.drawer(home, 11) as NotificationFragment
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(home).any { it.contains("Gate code is 1234") } })
        // The row's words, tapped as a finger does.
        assertTrue(AppDriver.tap(AppDriver.screenTexts(home).first { it.contains("Gate code is 1234") }))
        // single() fails unless the server holds exactly one notification. This confirms the
        // seeded post made only one.
        assertTrue(AppDriver.runUntil { serverNotifications(account).single().get("is_read").asBoolean })
        var opened: android.content.Intent? = null
        // nextStartedActivity hands each started intent back only once. The lambda keeps it in
        // opened for the check that follows.
        assertTrue(AppDriver.runUntil { opened = shadowOf(home).nextStartedActivity; opened != null })
        // The default of 0 would mean the job_id extra never reached the intent.
        assertEquals(7, opened!!.getIntExtra("job_id", 0))
    }
}
