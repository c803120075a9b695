package field.service.schedule.management.software.jobs

import android.content.Intent
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.CreateVisitActivity
import field.service.schedule.management.software.job.ui.JobFeedActivity
import field.service.schedule.management.software.job.ui.SignatureActivity
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The customer's signature finishes the job, from the signature screen the job's last step opens. */
@RunWith(RobolectricTestRunner::class)
class SignatureTest {
    @Test
    fun finishingWithoutASignatureCompletesTheJob() {
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Sign Later"))
        val activity = AppDriver.start(Intent(AppDriver.context, SignatureActivity::class.java)
            .putExtra("job_id", job).putExtra("count", 0)) as SignatureActivity
        activity.saveSignatureStatus(null)
        // 6 is the server's completed status.
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, job).get("status")?.asInt == 6 })
    }

    @Test
    fun aSignedJobIsCompletedWithItsSignature() {
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Signed Now"))
        val activity = AppDriver.start(Intent(AppDriver.context, SignatureActivity::class.java)
            .putExtra("job_id", job).putExtra("count", 1)) as SignatureActivity
        activity.saveSignatureStatus("signature_$job.png")
        val done = AppDriver.runUntil {
            val server = JobsDriver.serverJob(account, job)
            server.get("status")?.asInt == 6 && server.get("signature_url")?.asString == "signature_$job.png"
        }
        assertTrue(JobsDriver.serverJob(account, job).toString(), done)
    }

    @Test
    fun finishingAJobsLastVisitOffersAFollowUpVisitAndYesOpensIt() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Follow Up")
        val parent = JobsDriver.job(account, customer)
        val visit = JobsDriver.job(account, customer, mapOf("parent_job_id" to "$parent"))
        val signature = AppDriver.start(Intent(AppDriver.context, SignatureActivity::class.java)
            .putExtra("job_id", visit).putExtra("count", 0)) as SignatureActivity
        signature.saveSignatureStatus(null)
        // The parent's last visit is done: the feed opens with the parent's status (6, completed).
        val feed = AppDriver.followNext(signature) as JobFeedActivity
        (feed.binding as app.ui.binding.JobStatusBinding).submitButton.performClick()
        val asked = AppDriver.runUntil { feed.getString(R.string.msg_new_follow_up_visit) in AppDriver.dialogTexts() }
        assertTrue(AppDriver.dialogTexts().toString(), asked)
        assertTrue(AppDriver.clickDialogText(feed.getString(R.string.btn_yes)))
        val next = org.robolectric.Shadows.shadowOf(feed).nextStartedActivity
        assertEquals(CreateVisitActivity::class.java.name, next?.component?.className)
    }
}
