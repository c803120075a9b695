package field.service.schedule.management.software.settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import field.service.schedule.management.software.fcm.MyFirebaseMessagingService
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push message reaching the messaging service is shown as a notification by the app's own code. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private fun push(data: Map<String, String>) {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        data.forEach { (k, v) -> intent.putExtra(k, v) }
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1)
    }

    private fun manager() = AppDriver.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun showsThePushAsANotification() {
        SettingsDriver.signIn()
        push(mapOf("title" to "Job assigned", "body" to "You have a new job", "notification_type" to "job_assigned", "id" to "12", "notifcation_id" to "34", "branch_id" to "1"))
        val shown = shadowOf(manager()).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Job assigned", shadowOf(shown[0]).contentTitle.toString())
        assertEquals("You have a new job", shadowOf(shown[0]).contentText.toString())
    }

    @Test
    fun staffRemovedPushShowsNothing() {
        SettingsDriver.signIn()
        push(mapOf("title" to "Removed", "body" to "x", "notification_type" to "staff_removed"))
        assertTrue(shadowOf(manager()).allNotifications.isEmpty())
    }

    @Test
    fun signedOutDeviceShowsNothing() {
        push(mapOf("title" to "Job assigned", "body" to "x", "notification_type" to "job_assigned"))
        assertTrue(shadowOf(manager()).allNotifications.isEmpty())
    }
}
