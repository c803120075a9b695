/*
 * Checks the dashboard's field staff status. A staff member created on the server is put on a job
 * dated today, and the job is started by a "start" request, all before the home screen opens and
 * syncs. The "View" link then opens FieldStaffStatusActivity, and the adapter and the screen's
 * texts must show that member as started.
 */
package field.service.schedule.management.software.dashboard

import android.content.Intent
import app.dashboard.listeners.DashboardFragment
import app.payment.click.FieldStaffStatusAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.dashboard.ui.FieldStaffStatusActivity
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dashboard's "team status" link lists each field staff member with the state of their current job. */
@RunWith(RobolectricTestRunner::class)
class FieldStaffStatusTest {
    @Test
    fun aStaffMemberWithAStartedJobShowsAsStarted() {
        val account = JobsDriver.signIn()
        // The JobsDriver account's token and user are wrapped in a DashboardDriver.Account, the
        // type serverStaff takes.
        val staff = DashboardDriver.serverStaff(DashboardDriver.Account(account.token, account.user), "Stan Status", "staff")
        // The staff member is linked to the job through the "user_id" that the server returned for
        // them.
        val jobId = JobsDriver.job(account, JobsDriver.customer(account, "Status Customer"), mapOf(
            "preffered_date" to "${System.currentTimeMillis()}", "team_member_ids" to staff.get("user_id").asString))
        AppDriver.call("POST", "jobs/manage_job", mapOf("job_id" to "$jobId", "request_type" to "start"), account.token)

        val home = AppDriver.start(Intent(AppDriver.context, HomeActivity::class.java)) as HomeActivity
        // The sync runs after home starts, so the started job is read from the server before the
        // dashboard is checked.
        SettingsDriver.sync()
        assertTrue(AppDriver.runUntil { (home.supportFragmentManager.findFragmentById(R.id.contentMain) as? DashboardFragment)?.view != null })
        // the dashboard's field staff status: its "View"
        assertTrue(AppDriver.tap(AppDriver.context.getString(R.string.lbl_view)))
        val status = AppDriver.followNext(home) as FieldStaffStatusActivity
        val adapter = status.binding.recyclerView.adapter as FieldStaffStatusAdapter
        // After the start request, the member's row must hold status 4.
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.name == "Stan Status" && it.status == 4 } })
        val started = AppDriver.context.getString(R.string.lbl_visit_started)
        // The adapter check alone does not prove the row is drawn, so the name and the started
        // label must both appear among the screen's texts.
        assertTrue(AppDriver.runUntil { "Stan Status" in AppDriver.screenTexts(status) && started in AppDriver.screenTexts(status) })
    }
}
