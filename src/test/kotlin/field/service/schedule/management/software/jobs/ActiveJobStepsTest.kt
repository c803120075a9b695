package field.service.schedule.management.software.jobs

import android.app.Application
import field.service.schedule.management.software.R
import field.service.schedule.management.software.backgrounservice.CountdownService
import field.service.schedule.management.software.job.ui.ActiveJobStepsActivity
import field.service.schedule.management.software.job.ui.SignatureActivity
import android.location.Location
import app.dashboard.listeners.DashboardFragment
import app.job.callbacks.JobAttachmentsFragment
import app.ui.binding.DashboardBinding
import com.google.android.gms.location.LocationResult
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Going for a job: home's active-job card opens its steps, and each step tapped is stored on the
 * server; a visit runs from the action button of its details (home > Jobs > job > visits tab).
 */
@RunWith(RobolectricTestRunner::class)
class ActiveJobStepsTest {
    @Test
    fun theStepsGoStartAndFinishTheJobWithTheTimerRunning() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        // Scheduled (status 1) for the signed-in owner: home's active-job card shows it.
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Steps Owner"), mapOf("assign_to_self" to "true"))
        val home = JobsDriver.home()
        val dashboard = home.supportFragmentManager.findFragmentById(R.id.contentMain) as DashboardFragment
        val card = dashboard.binding as DashboardBinding
        // The card shows the job once it is stored, its customer's name once the data sync has stored the customer.
        assertTrue(AppDriver.runUntil { card.clActiveJob.isShown && dashboard.viewModel.jobLiveData?.value?.jobEntity?.id == job && AppDriver.shownWithText("Steps Owner") != null })
        // The card opens the job's steps, from its start.
        assertTrue(AppDriver.tap("Steps Owner"))
        val steps = AppDriver.followNext(home) as ActiveJobStepsActivity
        assertTrue(AppDriver.runUntil { steps.viewModel.jobDetail.value != null })
        fun step(status: Int, title: Int) {
            AppDriver.touch(steps.binding.tvTitle)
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
        AppDriver.touch(steps.binding.tvTitle)
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, job).get("status")?.asInt == 5 })
    }

    @Test
    fun aVisitRunsFromItsDetailsButtonToTheSignatureAndIsCompleted() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Visit Steps Owner")
        // A job the job list shows: dated and assigned.
        val parent = JobsDriver.job(account, customer, mapOf("preffered_date" to "${System.currentTimeMillis()}", "assign_to_self" to "true"))
        // Scheduled (status 1) for the signed-in owner.
        val visit = JobsDriver.job(account, customer, mapOf("parent_job_id" to "$parent", "team_member_ids" to account.user.get("id").asString))
        // Home > Jobs > the job's details > its visits tab > the visit's row.
        val details = JobsDriver.openVisit(JobsDriver.openJobFromHome(parent), visit)
        val button = details.binding.previousButton
        assertTrue(AppDriver.runUntil { button.text.toString() == details.getString(R.string.btn_go_for_visit) })
        fun step(status: Int, next: Int) {
            AppDriver.touch(button)
            // The device's location fix reaches the screen's location request.
            details.locationCallback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 51.5; longitude = -0.1 })))
            val stored = AppDriver.runUntil { JobsDriver.serverJob(account, visit).get("status")?.asInt == status }
            assertTrue(JobsDriver.serverJob(account, visit).toString(), stored)
            assertTrue(AppDriver.runUntil { button.text.toString() == details.getString(next) })
        }
        step(2, R.string.btn_reached_destination)
        step(3, R.string.btn_start_visit)
        step(4, R.string.btn_job_finish)
        // The work timer runs from the start of the visit.
        assertEquals(CountdownService::class.java.name, shadowOf(AppDriver.context as Application).nextStartedService?.component?.className)
        // Finish: the visit's notes tab, where the note is saved.
        AppDriver.touch(button)
        assertEquals(3, details.binding.detailPager.currentItem)
        val notes = details.supportFragmentManager.fragments.filterIsInstance<JobAttachmentsFragment>().first()
        notes.binding.searchField.setText("Replaced the valve")
        AppDriver.touch(notes.binding.saveButton)
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, visit).get("notes")?.asString == "Replaced the valve" })
        // Then the client's signature: the client signs and saves it.
        AppDriver.touch(button)
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.tap(details.getString(R.string.btn_yes)))
        val signature = AppDriver.followNext(details) as SignatureActivity
        // The client's finger across the pad.
        val pad = signature.binding.signaturePad
        AppDriver.drawFrames(pad.rootView)
        val at = IntArray(2).also { pad.getLocationInWindow(it) }
        AppDriver.swipe(pad.rootView, at[0] + 10f, at[1] + 10f, at[0] + 150f, at[1] + 80f)
        AppDriver.touch(signature.binding.saveButton)
        val completed = AppDriver.runUntil {
            JobsDriver.serverJob(account, visit).let { it.get("status")?.asInt == 6 && it.get("signature_url")?.asString?.endsWith("signature_$visit.png") == true }
        }
        assertTrue(JobsDriver.serverJob(account, visit).toString(), completed)
    }
}
