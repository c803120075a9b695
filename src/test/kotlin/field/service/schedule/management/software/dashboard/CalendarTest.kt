/*
 * Robolectric tests of the schedule screen opened from home's drawer. staffWithJobToday makes a
 * staff member on the server and gives them a job from 10:00 to 11:00 today in local time.
 * openSchedule opens the screen and then syncs, so that server data reaches the device. Timeline
 * columns are tagged with a staff member's user_id, and the tests find a column by that tag and
 * inspect its child views. On first visit a tutorial spotlight appears, and the tests tap it away
 * before touching the toolbar, the filter or a visit.
 */
package field.service.schedule.management.software.dashboard

import app.calendar.controller.MonthViewFragment
import app.calendar.controller.ScheduleFragment
import app.calendar.controller.TimelineCalendarFragment
import field.service.schedule.management.software.R
import field.service.schedule.management.software.job.ui.JobVisitDetailsActivity
import field.service.schedule.management.software.jobs.JobsDriver
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import java.time.ZoneId

/**
 * The calendar (drawer item "Schedule"): the day timeline shows each field staff member's jobs of
 * the day in their column, and the month view counts the jobs on their day; the first visit shows
 * the schedule tutorial.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarTest {
    @Before
    fun fresh() = SettingsDriver.newProcess()

    /** A field staff member on the server with a job at 10:00-11:00 today, synced to the device. */
    private fun staffWithJobToday(customerName: String): Int {
        val account = JobsDriver.signIn()
        // serverStaff takes DashboardDriver's Account, so JobsDriver's token and user are
        // rewrapped in it.
        val staff = DashboardDriver.serverStaff(DashboardDriver.Account(account.token, account.user), "Tim Timeline", "staff")
        // The user_id is returned, not the staff id, because the timeline tags its columns with
        // user_id.
        val userId = staff.get("user_id").asInt
        // Today at 10:00 in the system zone, as epoch milliseconds. The same value is used for
        // both the date field and the time field.
        val ten = LocalDate.now().atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // The end time is ten + 3,600,000 ms, one hour later, so the job runs from 10:00 to 11:00.
        // team_member_ids assigns it to this staff member.
        JobsDriver.job(account, JobsDriver.customer(account, customerName), mapOf(
            "preffered_date" to "$ten", "preffered_time" to "$ten", "job_end_time" to "${ten + 3_600_000}",
            "team_member_ids" to "$userId"))
        return userId
    }

    private fun openSchedule(): ScheduleFragment {
        val schedule = DashboardDriver.openFromDrawer<ScheduleFragment>(10)
        // The sync runs after the schedule fragment is shown. It is what brings the server-made
        // staff and job to the device.
        SettingsDriver.sync()
        return schedule
    }

    @Test
    fun theTimelineShowsTheStaffJobsOfTheDay() {
        val userId = staffWithJobToday("Timeline Customer")
        val schedule = openSchedule()
        assertTrue(AppDriver.runUntil {
            // The view in flView may not be the timeline yet, so the cast is nullable. The chain
            // counts as false until the timeline and the column both exist.
            val timeline = schedule.childFragmentManager.findFragmentById(R.id.flView) as? TimelineCalendarFragment
            timeline?.dayColumns?.find { it.tag == userId }?.let { column ->
                (0 until column.childCount).any { column.getChildAt(it).contentDescription == "Timeline Customer" }
            } == true
        })
        // The staff member's name must also be on screen, apart from their column.
        assertTrue("Tim Timeline" in AppDriver.screenTexts(schedule.requireActivity()))
    }

    @Test
    fun aVisitInTheSecondStaffMembersColumnOpensByTouch() {
        val account = JobsDriver.signIn()
        DashboardDriver.serverStaff(DashboardDriver.Account(account.token, account.user), "Ann First", "staff")
        val second = DashboardDriver.serverStaff(DashboardDriver.Account(account.token, account.user), "Bo Second", "staff").get("user_id").asInt
        val ten = LocalDate.now().atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val customer = JobsDriver.customer(account, "Second Column")
        // The inner job becomes the parent, and the visit is a second job pointing at it through
        // parent_job_id. Only the visit carries today's time and the second member's user_id.
        val visit = JobsDriver.job(account, customer, mapOf("parent_job_id" to "${JobsDriver.job(account, customer)}",
            "preffered_date" to "$ten", "preffered_time" to "$ten", "job_end_time" to "${ten + 3_600_000}", "team_member_ids" to "$second"))
        val schedule = openSchedule()
        val tutorial = AppDriver.context.getString(R.string.title_spotlight_schedule_job)
        assertTrue(AppDriver.runUntil { tutorial in AppDriver.screenTexts(schedule.requireActivity()) })
        assertTrue(AppDriver.tap(tutorial))
        // Each staff member's header and column share the width: the second's visit shows in theirs.
        assertTrue(AppDriver.runUntil { "Bo Second" in AppDriver.screenTexts(schedule.requireActivity()) })
        val timeline = schedule.childFragmentManager.findFragmentById(R.id.flView) as TimelineCalendarFragment
        // The check waits until the second column holds exactly one child and has a width above
        // zero. That way the touch lands on a laid-out view.
        assertTrue(AppDriver.runUntil { timeline.dayColumns.find { it.tag == second }?.let { it.childCount == 1 && it.width > 0 } == true })
        // single() throws unless exactly one column carries the second member's tag.
        AppDriver.touch(timeline.dayColumns.single { it.tag == second }.getChildAt(0))
        val details = AppDriver.followNext(schedule.requireActivity()) as JobVisitDetailsActivity
        // The details screen must have loaded the visit's own id, not the parent's.
        assertTrue(AppDriver.runUntil { details.viewModel.jobLiveData.value?.jobEntity?.id == visit })
    }

    @Test
    fun theMonthViewCountsTheJobsOfADay() {
        staffWithJobToday("Month Customer")
        val schedule = openSchedule()
        // the first visit's tutorial closed by a tap, then the toolbar's view-mode icon opens the
        // day/week/month choices; "Month" is tapped
        val tutorial = AppDriver.context.getString(R.string.title_spotlight_schedule_job)
        assertTrue(AppDriver.runUntil { tutorial in AppDriver.screenTexts(schedule.requireActivity()) })
        assertTrue(AppDriver.tap(tutorial))
        // iconOne is the toolbar's view-mode icon, which opens the day, week and month choices.
        AppDriver.touch(schedule.binding.iconOne)
        assertTrue(AppDriver.tap(AppDriver.context.getString(R.string.lbl_view_month)))
        assertTrue(AppDriver.runUntil { schedule.childFragmentManager.findFragmentById(R.id.flView) is MonthViewFragment })
        val month = schedule.childFragmentManager.findFragmentById(R.id.flView) as MonthViewFragment
        // LocalDate.toString() gives the ISO form, such as 2030-01-02. That is compared to
        // jobDate, and the single job must give a count of 1.
        assertTrue(AppDriver.runUntil { month.jobList.any { it.jobDate == LocalDate.now().toString() && it.jobCount == 1 } })
    }

    @Test
    fun theFirstVisitShowsTheScheduleTutorialUntilTapped() {
        JobsDriver.signIn()
        val schedule = openSchedule()
        val title = AppDriver.context.getString(R.string.title_spotlight_schedule_job)
        assertTrue(AppDriver.runUntil { title in AppDriver.screenTexts(schedule.requireActivity()) })
        val timeline = schedule.childFragmentManager.findFragmentById(R.id.flView) as TimelineCalendarFragment
        // The "schedule_job" preference is read with a default of false, so this fails if the key
        // was never written while the tutorial shows.
        assertTrue(timeline.viewModel.preferences.getBoolean("schedule_job", false))

        // A tap on the tutorial closes it.
        assertTrue(AppDriver.tap(title))
        // After the tap, the check waits until the title has left the screen.
        assertTrue(AppDriver.runUntil { title !in AppDriver.screenTexts(schedule.requireActivity()) })
    }

    /** The status sheet marks its "All" button only while every status is ticked, not for "Active" alone. */
    @Test
    fun theStatusSheetsAllIsNotMarkedForOneStatus() {
        JobsDriver.signIn()
        val schedule = openSchedule()
        val tutorial = AppDriver.context.getString(R.string.title_spotlight_schedule_job)
        assertTrue(AppDriver.runUntil { tutorial in AppDriver.screenTexts(schedule.requireActivity()) })
        assertTrue(AppDriver.tap(tutorial))
        // The filter icon shows the filter row; its status filter opens the sheet (every status ticked),
        // where all but "Active" are unticked.
        AppDriver.touch(schedule.binding.filterIcon)
        AppDriver.touch(schedule.binding.visitsLayout)
        // Tapping Pending, Completed and Canceled unticks them, since all four start ticked. Only
        // Active is left.
        for (status in listOf(R.string.lbl_job_pending, R.string.lbl_job_completed, R.string.lbl_job_canceled))
            assertTrue(AppDriver.tap(AppDriver.context.getString(status)))
        val active = AppDriver.shownWithText(AppDriver.context.getString(R.string.lbl_job_active))!!
        // The sheet's binding is found from the Active label's view. The !! calls fail the test if
        // the label or the binding is missing.
        val sheet = androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.ChooseDaysBinding>(active)!!
        // The filter must be exactly [1], and bindings must be flushed, before the All button's
        // state can be read reliably.
        assertTrue(AppDriver.runUntil { schedule.viewModel.statusFilter == listOf(1) && !sheet.hasPendingBindings() })
        assertTrue(!sheet.btnAllJobs.isSelected)
    }
}
