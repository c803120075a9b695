package field.service.schedule.management.software.staff

import app.adapter.AdminStaffAdapter
import app.staff.listeners.AdminStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin's profile: a row of the team's admin tab opens the admin's details. */
@RunWith(RobolectricTestRunner::class)
class AdminStaffDetailsTest {
    @Test
    fun anAdminRowOpensTheAdminsDetails() {
        SettingsDriver.online()
        val account = DashboardDriver.signIn()
        DashboardDriver.serverStaff(account, "Alma Admin", "staff_admin")
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        val admins = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as AdminStaffFragment
        val list = admins.binding.recyclerView
        val adapter = list.adapter as AdminStaffAdapter
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.name == "Alma Admin" } })
        val position = adapter.currentList.indexOfFirst { it.name == "Alma Admin" }
        list.scrollToPosition(position)
        assertTrue(AppDriver.runUntil { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val details = AppDriver.followNext(team.requireActivity()) as AdminStaffDetailsActivity
        assertTrue(AppDriver.runUntil { details.viewModel.adminStaffLiveData.value?.name == "Alma Admin" })
        assertTrue(AppDriver.runUntil { "Alma Admin" in AppDriver.screenTexts(details) })
    }
}
