package field.service.schedule.management.software.dashboard

import android.app.Activity
import app.calendar.controller.ScheduleFragment
import app.staff.adapter.StaffSelectionAdapter
import com.google.gson.Gson
import field.service.schedule.management.software.schedule.ui.StaffFilterActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The calendar's staff filter: it lists the team, and Apply hands the picked staff back to the calendar. */
@RunWith(RobolectricTestRunner::class)
class StaffFilterTest {
    @Test
    fun pickedStaffFilterTheCalendar() {
        DashboardDriver.signIn()
        val fred = DashboardDriver.localFieldStaff("Fred Filter")
        DashboardDriver.localFieldStaff("Gina Filter")
        val schedule = DashboardDriver.openFromDrawer<ScheduleFragment>(10)
        val home = schedule.requireActivity()
        // The first visit's tutorial, closed by a tap; then the "All staff" filter.
        val tutorial = AppDriver.context.getString(field.service.schedule.management.software.R.string.title_spotlight_schedule_job)
        assertTrue(AppDriver.runUntil { tutorial in AppDriver.screenTexts(home) })
        assertTrue(AppDriver.tap(tutorial))
        AppDriver.touch(schedule.binding.staffListButton)
        val activity = AppDriver.followNext(home) as StaffFilterActivity
        val adapter = activity.binding.recyclerView.adapter as StaffSelectionAdapter
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.name == "Fred Filter" } && adapter.currentList.any { it.name == "Gina Filter" } })
        assertTrue(AppDriver.tap("Fred Filter"))
        AppDriver.touch(activity.binding.button)
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Gson().toJson(listOf(fred.userId)), result.getStringExtra("data"))

        // The calendar gets the result and keeps the picked staff as its filter.
        shadowOf(home).receiveResult(activity.intent, Activity.RESULT_OK, result)
        assertTrue(AppDriver.runUntil { schedule.viewModel.staffIds == listOf(fred.userId) })
        assertEquals(true, schedule.binding.mLoading)
    }
}
