package field.service.schedule.management.software.jobs

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import app.ui.binding.CancelJobBinding2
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
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        MyBaseApp.instance.connectionLiveData.observeForever { }
        assertTrue(AppDriver.runUntil { MyBaseApp.instance.connectionLiveData.value?.isConnected == true })
    }

    private fun open(jobId: Int): CancelJobActivity =
        AppDriver.start(Intent(AppDriver.context, CancelJobActivity::class.java).putExtra("job_id", jobId)) as CancelJobActivity

    private fun views(activity: CancelJobActivity) = activity.binding as CancelJobBinding2

    @Test
    fun aJobIsCancelledFromItsDetailsWithTheChosenReason() {
        online()
        val account = JobsDriver.signInFresh()
        val jobId = JobsDriver.job(account, JobsDriver.customer(account, "Cancel Owner"))
        assertTrue(JobsDriver.storeJob(account, jobId))
        val details = AppDriver.start(Intent(AppDriver.context, JobDetailsActivity::class.java).putExtra("job_id", jobId)) as JobDetailsActivity
        assertTrue(AppDriver.runUntil { details.viewModel.jobLiveData.value?.jobEntity?.id == jobId })
        // The toolbar's options icon, then "Cancel job".
        details.findViewById<View>(R.id.ivEdit).performClick()
        AppDriver.settle(300)
        assertTrue(AppDriver.clickDialogText(details.getString(R.string.btn_cancel_job)))
        val activity = AppDriver.followNext(details) as CancelJobActivity
        // The reasons come from the server, after the "Select Reason" entry.
        assertTrue(AppDriver.runUntil { (activity.binding.spinner.adapter?.count ?: 0) > 1 })
        activity.binding.spinner.setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, activity.viewModel.selectedReason.id)
        views(activity).reasonEditText.setText("Nobody at the address")
        views(activity).submitButton.performClick()
        val cancelled = AppDriver.runUntil { JobsDriver.serverJob(account, jobId).get("status").asInt == 7 }
        assertTrue(JobsDriver.serverJob(account, jobId).toString(), cancelled)
        // The job's answer (the app's JobData) carries no reason; its history records the cancel.
        val history = JobsDriver.serverJob(account, jobId).getAsJsonArray("job_histories").map { it.asJsonObject }
        assertTrue(history.toString(), history.any { it.get("type")?.asString == "cancel_job" })
        assertTrue(AppDriver.runUntil { activity.isFinishing })
    }

    @Test
    fun withoutAReasonNothingIsSent() {
        online()
        val account = JobsDriver.signInFresh()
        val jobId = JobsDriver.job(account, JobsDriver.customer(account, "Cancel Check"))
        val activity = open(jobId)
        views(activity).reasonEditText.setText("Some text")
        views(activity).submitButton.performClick()
        assertEquals(R.string.msg_select_reason, activity.viewModel.reasonIdState.value)
        assertTrue(AppDriver.runUntil {
            activity.getString(R.string.msg_select_reason) in AppDriver.screenTexts(activity)
        })
        assertTrue(JobsDriver.serverJob(account, jobId).get("status").asInt != 7)
    }

    @Test
    fun aReasonNeedsADescription() {
        online()
        val account = JobsDriver.signInFresh()
        val jobId = JobsDriver.job(account, JobsDriver.customer(account, "Cancel Text"))
        val activity = open(jobId)
        assertTrue(AppDriver.runUntil { (activity.binding.spinner.adapter?.count ?: 0) > 1 })
        activity.binding.spinner.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        views(activity).reasonEditText.setText("   ")
        views(activity).submitButton.performClick()
        assertEquals(R.string.msg_category_discription, activity.viewModel.reasonIdState.value)
        assertTrue(JobsDriver.serverJob(account, jobId).get("status").asInt != 7)
    }
}
