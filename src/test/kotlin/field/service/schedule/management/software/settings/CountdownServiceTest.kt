/*
 * Runs CountdownService through Robolectric's service lifecycle: create, then one start command.
 * It expects TimerState.running to be true, the stored "job_work_time" to grow within five
 * seconds, and running to be false after destroy.
 */
package field.service.schedule.management.software.settings

import android.content.Context
import app.state.TimerState
import field.service.schedule.management.software.backgrounservice.CountdownService
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The job timer service counts the worked seconds into the stored job time while it runs. */
@RunWith(RobolectricTestRunner::class)
class CountdownServiceTest {
    @Test
    fun countsWorkTimeWhileRunning() {
        val controller = Robolectric.buildService(CountdownService::class.java).create().startCommand(0, 1)
        assertTrue(TimerState.running)
        val prefs = AppDriver.context.getSharedPreferences("AppPref", Context.MODE_PRIVATE)
        // Polls for up to 5_000 ms until the stored work time rises above its default of 0.
        assertTrue(AppDriver.runUntil(5_000) { prefs.getLong("job_work_time", 0) > 0 })
        controller.destroy()
        assertFalse(TimerState.running)
    }
}
