package field.service.schedule.management.software.jobs

import android.content.Intent
import app.job.callbacks.JobOptionsListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit a job: the job details' "Edit" option opens the job form filled in; a changed field is saved on the server. */
@RunWith(RobolectricTestRunner::class)
class JobEditTest {
    @Test
    fun aChangedPriorityIsSavedOnTheServer() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Edit Owner")
        val property = JobsDriver.property(account, customer, "2 Side Street")
        val job = JobsDriver.job(account, customer, mapOf("property_id" to "$property", "category_id" to "1"))
        assertTrue(JobsDriver.storeJob(account, job))
        val details = AppDriver.start(Intent(AppDriver.context, JobDetailsActivity::class.java).putExtra("job_id", job)) as JobDetailsActivity
        assertTrue(AppDriver.runUntil { details.viewModel.jobLiveData.value?.jobEntity?.id == job })
        // "Edit" (the first option) in the job's options sheet.
        JobOptionsListener(BottomSheetDialog(details), details).onItemSelected(0)
        val form = AppDriver.followNext(details) as CreateJobActivity
        assertTrue(form.isEdit)
        form.selectPriority(2)
        form.submitJob()
        val saved = AppDriver.runUntil { JobsDriver.serverJob(account, job).get("priority")?.asString == "High" }
        assertTrue(AppDriver.screenTexts(form).toString() + JobsDriver.serverJob(account, job), saved)
    }
}
