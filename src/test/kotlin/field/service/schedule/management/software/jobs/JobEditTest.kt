package field.service.schedule.management.software.jobs

import android.content.Intent
import android.view.View
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateJobActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit a job: the job details' options icon, then "Edit", opens the job form filled in; a changed field is saved on the server. */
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
        // The toolbar's options icon opens the job's options; "Edit" opens the form.
        details.findViewById<View>(R.id.ivEdit).performClick()
        AppDriver.settle(300)
        assertTrue(AppDriver.clickDialogText(details.getString(R.string.menu_item_edit)))
        val form = AppDriver.followNext(details) as CreateJobActivity
        assertTrue(form.isEdit)
        // The form's priority and save (the form's own wiring is issue 19's).
        form.selectPriority(2)
        form.submitJob()
        val saved = AppDriver.runUntil { JobsDriver.serverJob(account, job).get("priority")?.asString == "High" }
        assertTrue(AppDriver.screenTexts(form).toString() + JobsDriver.serverJob(account, job), saved)
    }
}
