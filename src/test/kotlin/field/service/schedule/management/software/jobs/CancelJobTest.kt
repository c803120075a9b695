/*
 * Cancels jobs on a test server through the cancel screen and checks the outcome. Each test first
 * makes the app report Wi-Fi, then signs in fresh and creates a job for a new customer. One test
 * reaches the cancel screen from the job details' options; the others open it directly with the
 * job id. A submit is judged by the view model's reasonIdState, which holds the id of any refusal
 * message, and by polling the server job's status, which is 7 after a cancel. pickReason can only
 * pick once the server's reasons have filled the spinner.
 */
package field.service.schedule.management.software.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ui.binding.CancelJobBindingImpl
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.job.ui.CancelJobActivity
import field.service.schedule.management.software.job.ui.JobDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Cancel a job with a reason, from the cancel screen the job details' options open (with "job_id"). */
@RunWith(RobolectricTestRunner::class)
class CancelJobTest {

    /** The device is on Wi-Fi, as the app's connection state reports it (the screen only sends when online). */
    private fun online() {
        val cm = AppDriver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // The Wi-Fi capabilities are set on whatever network is active now, so the app's
        // connection check sees a Wi-Fi transport.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The empty observer keeps the connection LiveData observed, so its value is computed and
        // updated instead of staying unset.
        MyBaseApp.instance.connectionLiveData.observeForever { }
        assertTrue(AppDriver.runUntil { MyBaseApp.instance.connectionLiveData.value?.isConnected == true })
    }

    private fun open(jobId: Int): CancelJobActivity =
        AppDriver.start(Intent(AppDriver.context, CancelJobActivity::class.java).putExtra("job_id", jobId)) as CancelJobActivity

    private fun views(activity: CancelJobActivity) = activity.binding as CancelJobBindingImpl

    /** A finger opens the reasons' list (they come from the server, after "Select Reason") and taps the one at [index]. */
    private fun pickReason(activity: CancelJobActivity, index: Int) {
        // The reasons arrive asynchronously, so this waits until the adapter holds position
        // [index]; position 0 is "Select Reason" and is never a real pick.
        assertTrue(AppDriver.runUntil { (activity.binding.spinner.adapter?.count ?: 0) > index })
        AppDriver.touch(activity.binding.spinner)
        assertTrue(AppDriver.tap((activity.binding.spinner.adapter.getItem(index) as com.velrevo.model.Reason).name!!))
        assertEquals(index, activity.binding.spinner.selectedItemPosition)
    }

    @Test
    fun aJobIsCancelledFromItsDetailsWithTheChosenReason() {
        online()
        val account = JobsDriver.signInFresh()
        val jobId = JobsDriver.job(account, JobsDriver.customer(account, "Cancel Owner"))
        // The details screen reads the job from the device, so it must be stored there before the
        // screen opens.
        assertTrue(JobsDriver.storeJob(account, jobId))
        val details = AppDriver.start(Intent(AppDriver.context, JobDetailsActivity::class.java).putExtra("job_id", jobId)) as JobDetailsActivity
        assertTrue(AppDriver.runUntil { details.viewModel.jobLiveData.value?.jobEntity?.id == jobId })
        // The toolbar's options icon, then "Cancel job".
        AppDriver.touch(details.findViewById<View>(R.id.ivEdit))
        assertTrue(AppDriver.tap(details.getString(R.string.btn_cancel_job)))
        val activity = AppDriver.followNext(details) as CancelJobActivity
        pickReason(activity, 2)
        // The test expects the reason at spinner position 2 to have id 2.
        assertEquals(2, activity.viewModel.selectedReason.id)
        views(activity).reasonEditText.setText("Nobody at the address")
        AppDriver.touch(views(activity).submitButton)
        // The test polls the server rather than the device, because the cancel counts only once
        // the server has stored status 7.
        val cancelled = AppDriver.runUntil { JobsDriver.serverJob(account, jobId).get("status").asInt == 7 }
        assertTrue(JobsDriver.serverJob(account, jobId).toString(), cancelled)
        // The job's answer (the app's JobData) carries no reason; its history records the cancel.
        val history = JobsDriver.serverJob(account, jobId).getAsJsonArray("job_histories").map { it.asJsonObject }
        assertTrue(history.toString(), history.any { it.get("type")?.asString == "cancel_job" })
        // After a successful cancel, the screen closes on its own.
        assertTrue(AppDriver.runUntil { activity.isFinishing })
    }

    @Test
    fun withoutAReasonNothingIsSent() {
        online()
        val account = JobsDriver.signInFresh()
        val jobId = JobsDriver.job(account, JobsDriver.customer(account, "Cancel Check"))
        val activity = open(jobId)
        views(activity).reasonEditText.setText("Some text")
        AppDriver.touch(views(activity).submitButton)
        // With no reason picked, the view model stores the message id and the screen also shows
        // that message.
        assertEquals(R.string.msg_select_reason, activity.viewModel.reasonIdState.value)
        assertTrue(AppDriver.runUntil {
            activity.getString(R.string.msg_select_reason) in AppDriver.screenTexts(activity)
        })
        // The job on the server keeps its earlier status, because nothing was sent.
        assertTrue(JobsDriver.serverJob(account, jobId).get("status").asInt != 7)
    }

    @Test
    fun aReasonNeedsADescription() {
        online()
        val account = JobsDriver.signInFresh()
        val jobId = JobsDriver.job(account, JobsDriver.customer(account, "Cancel Text"))
        val activity = open(jobId)
        pickReason(activity, 1)
        // Only spaces count as no description, so the form is refused even though a reason is
        // picked.
        views(activity).reasonEditText.setText("   ")
        AppDriver.touch(views(activity).submitButton)
        assertEquals(R.string.msg_category_discription, activity.viewModel.reasonIdState.value)
        assertTrue(JobsDriver.serverJob(account, jobId).get("status").asInt != 7)
    }
}
