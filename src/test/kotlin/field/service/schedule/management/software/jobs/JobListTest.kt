package field.service.schedule.management.software.jobs

import app.job.callbacks.JobListFragment
import app.ui.adapter.PaymentStatusJobListAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The job list the drawer's "Jobs" item opens on the home screen: the account's jobs are listed,
 * the search box narrows them, and the sort sheet reverses their order.
 */
@RunWith(RobolectricTestRunner::class)
class JobListTest {

    /** Home, as the launcher opens it, and its drawer item "Jobs", as the user picks it. */
    private fun openJobList(): JobListFragment = JobsDriver.openJobList(JobsDriver.home())

    /** A job the list shows: scheduled on [date] and assigned (unassigned, undated jobs are listed apart). */
    private fun scheduledJob(account: JobsDriver.Account, customer: Int, date: Long = System.currentTimeMillis()): Int =
        JobsDriver.job(account, customer, mapOf("preffered_date" to "$date", "assign_to_self" to "true"))

    private fun listedJobIds(fragment: JobListFragment): List<Int?> =
        (fragment.binding.listCategory.adapter as PaymentStatusJobListAdapter).currentList.mapNotNull { it.job }.map { it.jobEntity.id }

    /** Waits, as the user does, until [count] jobs are shown with the names the sync brings and the list has settled. */
    private fun settle(fragment: JobListFragment, count: Int) {
        assertTrue(AppDriver.runUntil {
            listedJobIds(fragment).size >= count && fragment.viewModel.cachedJobs.all { it.customerEntity != null }
        })
        AppDriver.settle(1_500)
    }

    @Test
    fun theAccountsJobsAreListed() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "List Owner")
        val jobId = scheduledJob(account, customer)
        val fragment = openJobList()
        assertTrue(AppDriver.runUntil { jobId in listedJobIds(fragment) })
    }

    @Test
    fun theSearchBoxNarrowsTheList() {
        val account = JobsDriver.signInFresh()
        val first = scheduledJob(account, JobsDriver.customer(account, "Alpha Gardens"))
        val second = scheduledJob(account, JobsDriver.customer(account, "Beta Plumbing"))
        val fragment = openJobList()
        settle(fragment, 2)
        fragment.binding.searchEditText.setText("beta")
        assertTrue(AppDriver.runUntil { listedJobIds(fragment) == listOf(second) })
        fragment.binding.searchEditText.setText("")
        assertTrue(AppDriver.runUntil { listedJobIds(fragment).containsAll(listOf(first, second)) })
    }

    @Test
    fun theStatusFilterKeepsTheStatusTickedByItsWords() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Filter Owner")
        scheduledJob(account, customer)
        val cancelled = scheduledJob(account, customer)
        AppDriver.call("PUT", "jobs/job_history_update", mapOf("job_id" to "$cancelled", "status" to "7"), account.token)
        val fragment = openJobList()
        settle(fragment, 2)
        // The status button opens the filter sheet; the user ticks "Cancelled" and taps Done.
        assertTrue(AppDriver.tap(fragment.getString(R.string.title_status)))
        assertTrue(AppDriver.tap(fragment.getString(R.string.lbl_cancelled)))
        assertTrue(AppDriver.tap(fragment.getString(R.string.btn_done)))
        assertTrue(AppDriver.runUntil { listedJobIds(fragment) == listOf(cancelled) })
    }

    @Test
    fun theDateSheetsDoneAppliesTheDayPicked() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Date Owner")
        val today = scheduledJob(account, customer)
        scheduledJob(account, customer, 1700000000000)
        val fragment = openJobList()
        settle(fragment, 2)
        // The date button opens the date sheet; the user taps today's row by its date, then Done.
        AppDriver.touch(fragment.binding.titleText)
        assertTrue(AppDriver.tap(java.text.SimpleDateFormat("dd MMM", java.util.Locale.getDefault()).format(java.util.Date())))
        assertTrue(AppDriver.tap(fragment.getString(R.string.btn_done)))
        assertTrue(AppDriver.runUntil { listedJobIds(fragment) == listOf(today) })
    }

    @Test
    fun theSortSheetReversesTheOrder() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Sort Owner")
        scheduledJob(account, customer, 1700000000000)
        scheduledJob(account, customer, 1800000000000)
        val fragment = openJobList()
        settle(fragment, 2)
        val before = listedJobIds(fragment)
        // The sort icon opens the sort sheet; the user taps the other order.
        val option = if (fragment.viewModel.sortDescLiveData.value == true) 0 else 1
        AppDriver.touch(fragment.binding.iconFour)
        assertTrue(AppDriver.tap(fragment.getString(if (option == 0) R.string.lbl_ascending else R.string.lbl_descending)))
        assertTrue(AppDriver.runUntil { listedJobIds(fragment) == before.reversed() })
        assertEquals(option == 1, fragment.viewModel.preferences.getBoolean("is_job_sort_desc", option != 1))
    }
}
