/*
 * Checks, under Robolectric, that jobs made on the in-process server through JobsDriver land in
 * the right list for their state. The list is either the job list's unscheduled tab or
 * JobStatusListActivity opened for today, where the "is_from" extra picks pending or active. Each
 * test signs in fresh and makes its customer and jobs through the server's API. For the day lists
 * it pulls the jobs into the local store with storeJob before opening the list. Every check then
 * polls with runUntil until the adapter's rows match, because the lists fill asynchronously.
 */
package field.service.schedule.management.software.jobs

import android.content.Intent
import app.ui.adapter.JobListAdapter
import app.ui.adapter.UnscheduledJobAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobStatusListActivity
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The job lists by state: the job list's unscheduled tab (undated, unassigned jobs), and the
 * pending and active visit lists the home screen's counters open for the day.
 */
@RunWith(RobolectricTestRunner::class)
class JobStatusListsTest {

    @Test
    fun anUndatedUnassignedJobIsListedAsUnscheduled() {
        // Signing in fresh clears the local store, so the lists hold only this test's jobs.
        val account = JobsDriver.signInFresh()
        // JobsDriver.job sends only customer_id and priority, so with no extras the job has no
        // preferred date and no assignee.
        val job = JobsDriver.job(account, JobsDriver.customer(account, "Later Owner"))
        val fragment = JobsDriver.openJobList(JobsDriver.home())
        // The user opens the list's second tab by its words.
        assertTrue(AppDriver.tap(fragment.getString(R.string.lbl_unscheduled_visits)))
        // Polls until the tab is shown and its adapter holds the job. Rows of other jobs do not
        // fail the check, since it uses any.
        assertTrue(AppDriver.runUntil {
            fragment.binding.listSubCategory.isShown &&
                (fragment.binding.listSubCategory.adapter as UnscheduledJobAdapter).currentList.any { it.jobEntity.id == job }
        })
    }

    /** The day's visits list with the extras the home screen's counter gives ("is_from" 0 active, 1 pending). */
    private fun openDay(isFrom: Int): JobStatusListActivity {
        // Midnight today in the default time zone. Only hour, minute and second are set here.
        val day = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        // The window runs from that midnight to 86,399,999 ms later, which is 24 × 3,600,000 − 1,
        // the last millisecond before the next midnight.
        return AppDriver.start(Intent(AppDriver.context, JobStatusListActivity::class.java)
            .putExtra("is_from", isFrom).putExtra("start_time", day.timeInMillis)
            .putExtra("end_time", day.timeInMillis + 86_399_999)) as JobStatusListActivity
    }

    /**
     * mapNotNull skips rows with no job or job entity, so only job rows take part in the list
     * comparisons below.
     */
    private fun listed(activity: JobStatusListActivity): List<Int?> =
        (activity.binding.recyclerView.adapter as JobListAdapter).currentList.mapNotNull { it.jobWithCustomer?.jobEntity?.id }

    @Test
    fun todaysPendingAndActiveVisitsAreListedApart() {
        // The comparisons below need whole-list equality, which holds only because the fresh
        // sign-in leaves no other account's jobs stored.
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Today Owner")
        // Both jobs get the current time as preferred date and time, so both fall inside the
        // window openDay builds.
        val now = "${System.currentTimeMillis()}"
        val pending = JobsDriver.job(account, customer, mapOf("preffered_date" to now, "preffered_time" to now, "assign_to_self" to "true"))
        // Made exactly like the pending one; only the status update below sets it apart.
        val active = JobsDriver.job(account, customer, mapOf("preffered_date" to now, "preffered_time" to now, "assign_to_self" to "true"))
        // The active one is started (status 4), as the job's steps leave it.
        AppDriver.call("PUT", "jobs/job_history_update", mapOf("job_id" to "$active", "status" to "4"), account.token)
        // Syncs the account's jobs into the local store and waits until the active job is stored
        // with its customer.
        assertTrue(JobsDriver.storeJob(account, active))
        // With is_from 1 only the pending job may be listed; with is_from 0 only the active one.
        val pendingList = openDay(1)
        assertTrue(AppDriver.runUntil { listed(pendingList) == listOf(pending) })
        val activeList = openDay(0)
        assertTrue(AppDriver.runUntil { listed(activeList) == listOf(active) })
    }

    @Test
    fun theDaysVisitsShowTheirDateHeader() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Header Owner")
        val now = System.currentTimeMillis()
        val pending = JobsDriver.job(account, customer, mapOf("preffered_date" to "$now", "preffered_time" to "$now", "assign_to_self" to "true"))
        assertTrue(JobsDriver.storeJob(account, pending))
        val pendingList = openDay(1)
        assertTrue(AppDriver.runUntil { listed(pendingList) == listOf(pending) })
        // The expected header comes from the app's own date helper and the job's own timestamp, so
        // the test does not fix the header's pattern.
        val header = app.util2.DateUtils.format(now, app.util2.DateUtils.HEADER_DATE_FORMAT)
        assertTrue(AppDriver.runUntil { header in AppDriver.screenTexts(pendingList) })
    }

    /** A dated, unassigned job's row in the day's pending list opens its details with its line items (1,500 washers). */
    @Test
    fun aPendingJobOpensWithItsLineItems() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Bulk Owner")
        val now = System.currentTimeMillis()
        // Made with a JSON body because the line items must go as a list. It has no
        // assign_to_self, so it is dated but unassigned.
        val job = JobsDriver.jobJson(account, JobsDriver.json("""{"customer_id": $customer, "category_id": 1, "priority": "Low",
            "preffered_date": $now, "preffered_time": $now,
            "products_attributes": [{"name": "Washer", "quantity": 1500, "unit_price": 1, "total_price": 1500, "item_type": "product"}]}"""))
        assertTrue(JobsDriver.storeJob(account, job))
        val pendingList = openDay(1)
        assertTrue(AppDriver.runUntil { listed(pendingList) == listOf(job) })
        // The user taps the row by its customer's name.
        assertTrue(AppDriver.tap("Bulk Owner"))
        val details = AppDriver.followNext(pendingList) as JobVisitDetailsActivity
        // The quantity is expected as a Double's string, "1500.0", without grouping separators.
        val shown = AppDriver.runUntil { "1500.0" in AppDriver.screenTexts(details) }
        assertTrue(AppDriver.screenTexts(details).toString(), shown)
    }
}
