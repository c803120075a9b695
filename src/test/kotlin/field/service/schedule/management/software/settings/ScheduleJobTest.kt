/*
 * Opens the schedule screen directly with Robolectric for a signed-in account. It then waits until
 * one of the screen's texts equals the app's title_today string; no connection state is set and no
 * process reset runs first.
 */
package field.service.schedule.management.software.settings

import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.ScheduleJobActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Schedule: the screen opens on today's date and shows it as "today" in the date filter. */
@RunWith(RobolectricTestRunner::class)
class ScheduleJobTest {
    @Test
    fun opensOnToday() {
        SettingsDriver.signIn()
        val activity = Robolectric.buildActivity(ScheduleJobActivity::class.java).setup().get()
        // The expected text comes from the app's own resource, so the check follows whatever
        // wording title_today has.
        val today = activity.getString(R.string.title_today)
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it == today } })
    }
}
