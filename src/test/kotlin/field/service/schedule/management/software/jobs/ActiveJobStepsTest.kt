package field.service.schedule.management.software.jobs

import android.app.Application
import android.content.Intent
import field.service.schedule.management.software.R
import field.service.schedule.management.software.backgrounservice.CountdownService
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity
import field.service.schedule.management.software.job.ui.GoForJobActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Going for a job: the job's go screen opens its steps, and each step tapped is stored on the server. */
@RunWith(RobolectricTestRunner::class)
class ActiveJobStepsTest {
    @Test
    fun theStepsGoStartAndFinishTheJobWithTheTimerRunning() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Steps Owner"))
        assertTrue(JobsDriver.storeJob(account, job))
        val go = AppDriver.start(Intent(AppDriver.context, GoForJobActivity::class.java).putExtra("job_id", job)) as GoForJobActivity
        assertTrue(AppDriver.runUntil { go.viewModel.jobLiveData.value?.jobEntity?.id == job })
        go.binding.actionButton.performClick()
        val steps = AppDriver.followNext(go) as ActiveJobStepsActivity
        assertTrue(AppDriver.runUntil { steps.viewModel.jobDetail.value != null })
        fun step(status: Int, title: Int) {
            steps.binding.tvTitle.performClick()
            val stored = AppDriver.runUntil { JobsDriver.serverJob(account, job).get("status")?.asInt == status }
            assertTrue(JobsDriver.serverJob(account, job).toString(), stored)
            assertTrue(AppDriver.runUntil { steps.binding.tvTitle.text.toString() == steps.getString(title) })
        }
        // On the way, reached, started: the work timer runs from the start.
        step(2, R.string.btn_reached_destination)
        step(3, R.string.btn_start_job)
        step(4, R.string.btn_job_finish)
        val started = shadowOf(AppDriver.context as Application).nextStartedService
        assertEquals(CountdownService::class.java.name, started?.component?.className)
        steps.binding.tvTitle.performClick()
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, job).get("status")?.asInt == 5 })
    }
}
