/*
 * Checks how the app's messaging service turns push data into notifications. Hand-built messaging
 * intents go straight into MyFirebaseMessagingService, and the test reads what the shadow
 * NotificationManager received. With a signed-in user, a job_assigned push shows its title and
 * body. Each of two new_job pushes opens its own job. A staff_removed push shows nothing, and
 * neither does a push on a signed-out device.
 */
package field.service.schedule.management.software.settings

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import field.service.schedule.management.software.fcm.MyFirebaseMessagingService
import field.service.schedule.management.software.jobs.JobsDriver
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
    /**
     * Each data pair becomes a string extra on an intent with the messaging action. The service is
     * created and given one start command, flags 0 and start id 1, so its handling runs before the
     * assertions.
     */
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
        // Exactly one notification shows that the push was posted once.
        val shown = shadowOf(manager()).allNotifications
        assertEquals(1, shown.size)
        assertEquals("Job assigned", shadowOf(shown[0]).contentTitle.toString())
        assertEquals("You have a new job", shadowOf(shown[0]).contentText.toString())
    }

    @Test
    fun eachNotificationOpensTheJobItNames() {
        val account = JobsDriver.signInFresh()
        val first = JobsDriver.job(account, JobsDriver.customer(account, "First Owner"))
        val second = JobsDriver.job(account, JobsDriver.customer(account, "Second Owner"))
        // Both jobs must be stored before the pushes name them.
        assertTrue(JobsDriver.storeJob(account, first) && JobsDriver.storeJob(account, second))
        // Two "new job" pushes; each notification, tapped, opens the job it names.
        push(mapOf("title" to "New job", "body" to "First", "notification_type" to "new_job", "id" to "$first", "notifcation_id" to "41"))
        push(mapOf("title" to "New job", "body" to "Second", "notification_type" to "new_job", "id" to "$second", "notifcation_id" to "42"))
        // Each notification is found by its body text, not by posting order. single() fails if one
        // push replaced the other or both share a body.
        val tapped = listOf("Second", "First").map { body -> shadowOf(manager()).allNotifications.single { shadowOf(it).contentText.toString() == body }.contentIntent }
        for ((intent, job) in tapped.zip(listOf(second, first))) {
            // savedIntent is the intent inside the notification's PendingIntent, so starting it
            // opens the screen a tap would.
            val screen = AppDriver.start(shadowOf(intent).savedIntent)
            val number = JobsDriver.serverJob(account, job).get("job_id").asString
            // Passes when any shown text ends with the server's job_id for that job. On failure
            // the message lists the screen's texts.
            assertTrue(AppDriver.screenTexts(screen).toString(), AppDriver.runUntil { AppDriver.screenTexts(screen).any { it.endsWith(number) } })
        }
    }

    @Test
    fun staffRemovedPushShowsNothing() {
        SettingsDriver.signIn()
        // A signed-in user still gets nothing for this type.
        push(mapOf("title" to "Removed", "body" to "x", "notification_type" to "staff_removed"))
        assertTrue(shadowOf(manager()).allNotifications.isEmpty())
    }

    @Test
    fun signedOutDeviceShowsNothing() {
        // No sign-in, so even a job_assigned push posts nothing.
        push(mapOf("title" to "Job assigned", "body" to "x", "notification_type" to "job_assigned"))
        assertTrue(shadowOf(manager()).allNotifications.isEmpty())
    }
}
