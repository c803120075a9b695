/*
 * Drives SignatureActivity, started directly with a "job_id" and a "count" extra, against the
 * in-process server. finishWithoutSigning confirms finishing without a signature, and the tests
 * then poll the server until the job's status or history changes. Two tests go online and follow
 * the next activity, JobFeedActivity. There the feed's submit button either brings up the
 * follow-up question or sends a changed status time. Each test signs in fresh first, so it starts
 * from an empty local store.
 */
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
    /** "Skip" (the job finishes without the customer's signature), then Yes to finishing it. */
    private fun finishWithoutSigning(activity: SignatureActivity) {
        // AppDriver.tap returns false when the words are not on screen, so the assert fails at the
        // missing button.
        assertTrue(AppDriver.tap(activity.getString(R.string.btn_skip)))
        // The dialog's texts are the failure message, so a failed run shows what the dialog
        // offered instead of Yes.
        assertTrue(AppDriver.dialogTexts().toString(), AppDriver.tap(activity.getString(R.string.btn_yes)))
    }

    @Test
    fun finishingWithoutASignatureCompletesTheJob() {
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Sign Later"))
        val activity = AppDriver.start(Intent(AppDriver.context, SignatureActivity::class.java)
            .putExtra("job_id", job).putExtra("count", 0)) as SignatureActivity
        // Nothing is drawn on the pad here; Skip is the only way the job finishes.
        finishWithoutSigning(activity)
        // 6 is the server's completed status.
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, job).get("status")?.asInt == 6 })
    }

    @Test
    fun aSignedJobIsCompletedWithItsSignature() {
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Signed Now"))
        val activity = AppDriver.start(Intent(AppDriver.context, SignatureActivity::class.java)
            .putExtra("job_id", job).putExtra("count", 1)) as SignatureActivity
        // The customer's finger across the pad, then Done.
        val pad = activity.binding.signaturePad
        // Frames are drawn before the pad's window position is read, because the swipe below is
        // aimed from that position.
        AppDriver.drawFrames(pad.rootView)
        val at = IntArray(2).also { pad.getLocationInWindow(it) }
        // The stroke runs from 10,10 to 150,80 measured from the pad's top-left corner, so it
        // stays within the pad only if the pad is larger than that.
        AppDriver.swipe(pad.rootView, at[0] + 10f, at[1] + 10f, at[0] + 150f, at[1] + 80f)
        AppDriver.touch(activity.binding.saveButton)
        // Both conditions must hold together. For job 42, for example, signature_url must end with
        // "signature_42.png".
        val done = AppDriver.runUntil {
            val server = JobsDriver.serverJob(account, job)
            // Safe calls make a missing status or URL count as "not yet" instead of throwing
            // inside the poll.
            server.get("status")?.asInt == 6 && server.get("signature_url")?.asString?.endsWith("signature_$job.png") == true
        }
        assertTrue(JobsDriver.serverJob(account, job).toString(), done)
    }

    @Test
    fun finishingAJobsLastVisitOffersAFollowUpVisitAndYesOpensIt() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Follow Up")
        val parent = JobsDriver.job(account, customer)
        // The visit is a job whose parent_job_id is the parent. Being the parent's only visit,
        // finishing it finishes the parent's last visit.
        val visit = JobsDriver.job(account, customer, mapOf("parent_job_id" to "$parent"))
        val signature = AppDriver.start(Intent(AppDriver.context, SignatureActivity::class.java)
            .putExtra("job_id", visit).putExtra("count", 0)) as SignatureActivity
        finishWithoutSigning(signature)
        // The parent's last visit is done: the feed opens with the parent's status (6, completed).
        val feed = AppDriver.followNext(signature) as JobFeedActivity
        // The binding is cast to JobStatusBinding only to reach its submit button.
        AppDriver.touch((feed.binding as app.ui.binding.JobStatusBinding).submitButton)
        // Polled, since the question appears only after the submit has been handled.
        val asked = AppDriver.runUntil { feed.getString(R.string.msg_new_follow_up_visit) in AppDriver.dialogTexts() }
        assertTrue(AppDriver.dialogTexts().toString(), asked)
        assertTrue(AppDriver.tap(feed.getString(R.string.btn_yes)))
        // nextStartedActivity takes the intent off the queue. A null intent or component compares
        // as null and fails the assertEquals.
        val next = org.robolectric.Shadows.shadowOf(feed).nextStartedActivity
        assertEquals(CreateVisitActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun aStatusTimeIsChangedInTheFeedByItsArrows() {
        SettingsDriver.online()
        val account = JobsDriver.signInFresh()
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Feed Time"))
        // On the way (2), as the visit's first step sends it: the feed's row.
        AppDriver.call("PUT", "jobs/$job", mapOf("status" to "2"), account.token)
        val signature = AppDriver.start(Intent(AppDriver.context, SignatureActivity::class.java)
            .putExtra("job_id", job).putExtra("count", 0)) as SignatureActivity
        finishWithoutSigning(signature)
        val feed = AppDriver.followNext(signature) as JobFeedActivity
        // The row's "Change time", its hour's up arrow, then Done; then the feed's Submit sends the time.
        assertTrue(AppDriver.runUntil { AppDriver.tap(feed.getString(R.string.lbl_change_time)) })
        // The time picker's binding is found through the llAmPm view of the latest dialog; `!!`
        // fails the test if that view has no binding.
        val time = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.ScheduleItemBinding>(
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.llAmPm))!!
        val before = time.tvTitle.text.toString()
        AppDriver.touch(time.ivAction)
        // The shown time is read after the touch as hour and minute, for example "10:30".
        val shown = "${time.tvTitle.text}:${time.tvTime.text}"
        assertTrue(before != time.tvTitle.text.toString())
        assertTrue(AppDriver.tap(feed.getString(R.string.btn_done)))
        AppDriver.touch((feed.binding as app.ui.binding.JobStatusBinding).submitButton)
        val sent = AppDriver.runUntil {
            JobsDriver.serverJob(account, job).getAsJsonArray("job_histories").map { it.asJsonObject }.any {
                // The history's time_stamp is formatted as two-digit 12-hour "hh:mm" in the
                // default time zone and must equal the time the dialog showed.
                it.get("type").asString == "on_the_way_at" && java.text.SimpleDateFormat("hh:mm", java.util.Locale.US).format(it.get("time_stamp").asLong) == shown
            }
        }
        assertTrue(JobsDriver.serverJob(account, job).toString(), sent)
    }
}
