/*
 * Checks a job's visits list, both opened directly with a "parent_job_id" extra and reached from
 * home through the job's tabs. Every test signs in a fresh account and creates a parent job and
 * visits on the server, with the visits linked by "parent_job_id". Rows are read from the
 * VisitAdapter's lineItemsList, where entries with a null job are section headers. Loading is
 * asynchronous, so each check polls with runUntil rather than reading once.
 */
package field.service.schedule.management.software.jobs

import android.content.Intent
import app.ui.adapter.VisitAdapter
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobVisitsListActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The visits of a job, from the visits list the job details open; a visit opened from its row; and a visit's priority change. */
@RunWith(RobolectricTestRunner::class)
class VisitsListTest {
    /**
     * The cast fails the test if the started activity is not a visits list.
     */
    private fun open(parent: Int): JobVisitsListActivity =
        AppDriver.start(
            Intent(AppDriver.context, JobVisitsListActivity::class.java).putExtra("parent_job_id", parent)
        ) as JobVisitsListActivity

    /**
     * The safe cast gives an empty list while the adapter is unset or of another type, so polling
     * can begin before the list is bound.
     */
    private fun rows(activity: JobVisitsListActivity) =
        (activity.binding.visitsList.adapter as? VisitAdapter)?.lineItemsList.orEmpty()

    @Test
    fun theJobsVisitsAreListed() {
        val account = JobsDriver.signInFresh()
        val customerId = JobsDriver.customer(account, "Visits Owner")
        val parent = JobsDriver.job(account, customerId)
        val visit = JobsDriver.job(account, customerId, mapOf("parent_job_id" to "$parent"))
        val activity = open(parent)
        // Uses any rather than a count, since only the created visit matters.
        assertTrue(AppDriver.runUntil { rows(activity).any { it.job?.jobEntity?.id == visit } })
    }

    @Test
    fun aJobWithoutVisitsSaysNoneAreScheduled() {
        val account = JobsDriver.signInFresh()
        val parent = JobsDriver.job(account, JobsDriver.customer(account, "No Visits"))
        val activity = open(parent)
        // Passes only once the no-visits message is on screen and the list holds no rows at all,
        // headers included.
        assertTrue(AppDriver.runUntil {
            activity.getString(R.string.msg_no_visits_scheduled) in AppDriver.screenTexts(activity) && rows(activity).isEmpty()
        })
    }

    @Test
    fun aVisitsRowOpensItsDetails() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Row Owner")
        // A job the job list shows: dated and assigned.
        val parent = JobsDriver.job(account, customer, mapOf("preffered_date" to "${System.currentTimeMillis()}", "assign_to_self" to "true"))
        val visit = JobsDriver.job(account, customer, mapOf("parent_job_id" to "$parent"))
        // Home > Jobs > the job > its visits tab > a finger on the visit's row.
        val details = JobsDriver.openVisit(JobsDriver.openJobFromHome(parent), visit)
        // The details screen has loaded the tapped visit, not its parent.
        assertTrue(AppDriver.runUntil { details.viewModel.jobLiveData.value?.jobEntity?.id == visit })
    }

    @Test
    fun aVisitForTomorrowIsListedUnderUpcoming() {
        val account = JobsDriver.signInFresh()
        val customer = JobsDriver.customer(account, "Upcoming Owner")
        val parent = JobsDriver.job(account, customer, mapOf("preffered_date" to "${System.currentTimeMillis()}", "assign_to_self" to "true"))
        // A visit dated tomorrow, with no end time.
        val tomorrow = System.currentTimeMillis() + 86_400_000
        val visit = JobsDriver.job(account, customer, mapOf("parent_job_id" to "$parent", "preffered_date" to "$tomorrow"))
        // Home > Jobs > the job > its visits tab, as the user swipes to it.
        val details = JobsDriver.openJobFromHome(parent)
        // Tab index 2 is the visits tab; swiping there creates its fragment.
        JobsDriver.swipeToTab(details, 2)
        // single() fails if no visits fragment exists, or more than one.
        val visits = details.supportFragmentManager.fragments.filterIsInstance<app.job.callbacks.JobVisitsFragment>().single()
        // Reads the fragment's own recycler view, not the list activity's.
        fun rows() = (visits.binding.recyclerView.adapter as? VisitAdapter)?.lineItemsList.orEmpty()
        assertTrue(AppDriver.runUntil { rows().any { it.job?.jobEntity?.id == visit } })
        // The visit's position is found only after the wait above confirmed it is present, so it
        // is not -1.
        val row = rows().indexOfFirst { it.job?.jobEntity?.id == visit }
        // Walks back from the visit's row to the nearest header, the last job-less entry before
        // it. For example, rows [Upcoming header, visit] give row 1 and subList [header]. last
        // throws if no header precedes the visit.
        val header = rows().subList(0, row).last { it.job == null }
        assertEquals(details.getString(R.string.lbl_upcoming), header.headerTitle)
    }

    @Test
    fun aVisitsPriorityIsChanged() {
        val account = JobsDriver.signInFresh()
        val customerId = JobsDriver.customer(account, "Priority Owner")
        val parent = JobsDriver.job(account, customerId)
        val visit = JobsDriver.job(account, customerId, mapOf("parent_job_id" to "$parent"))
        // The company's job setting has priorities (stored as the app's settings sync stores it).
        AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE).edit()
            .putString("job_customer_setting", """{"job_setting":{"priority":"1"}}""").commit()
        // The priority setting is written before the list opens, so the screen reads it on start.
        val activity = open(parent)
        assertTrue(AppDriver.runUntil { rows(activity).any { it.job?.jobEntity?.id == visit } })
        // The row's priority icon opens the priority sheet; "High" is tapped there.
        val list = activity.binding.visitsList
        // The visit's adapter position, used to reach its view holder.
        val position = rows(activity).indexOfFirst { it.job?.jobEntity?.id == visit }
        // findViewHolderForAdapterPosition returns null until that row has been laid out, so the
        // test waits for it.
        assertTrue(AppDriver.runUntil { list.findViewHolderForAdapterPosition(position) != null })
        // The holder is cast to VisitViewHolder to reach the row's priority icon.
        AppDriver.touch((list.findViewHolderForAdapterPosition(position) as VisitAdapter.VisitViewHolder).view.icon)
        assertTrue(AppDriver.tap("High"))
        assertTrue(AppDriver.runUntil { JobsDriver.serverJob(account, visit).get("priority")?.asString == "High" })
    }
}
