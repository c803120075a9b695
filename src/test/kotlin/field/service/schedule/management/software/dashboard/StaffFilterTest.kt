package field.service.schedule.management.software.dashboard

import android.app.Activity
import android.content.Intent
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

/** The calendar's staff filter: it lists the team, and Apply hands the picked staff back. */
@RunWith(RobolectricTestRunner::class)
class StaffFilterTest {
    @Test
    fun pickedStaffAreHandedBackOnApply() {
        DashboardDriver.signIn()
        val fred = DashboardDriver.localFieldStaff("Fred Field")
        DashboardDriver.localFieldStaff("Gina Field")
        val activity = AppDriver.start(Intent(AppDriver.context, StaffFilterActivity::class.java)) as StaffFilterActivity
        val adapter = activity.binding.recyclerView.adapter as StaffSelectionAdapter
        assertTrue(AppDriver.runUntil { adapter.currentList.size == 2 })
        val position = adapter.currentList.indexOfFirst { it.name == "Fred Field" }
        adapter.onSelected(position)
        activity.binding.button.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(Gson().toJson(listOf(fred.userId)), result.getStringExtra("data"))
        assertTrue(result.getBooleanExtra("filter_apply", false))
    }
}
