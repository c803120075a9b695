package field.service.schedule.management.software.dashboard

import app.adapter.AdminStaffAdapter
import app.adapter.holder.listeners.StaffAdapter
import app.staff.listeners.AdminStaffFragment
import app.staff.listeners.FieldStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The team screen (drawer item "Team"): the admin tab loads the admins from the server into the
 * local store and lists them; the search narrows them; the field staff tab lists local field staff.
 */
@RunWith(RobolectricTestRunner::class)
class StaffTest {
    private fun adminTab(f: StaffFragment) =
        (f.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as AdminStaffFragment

    private fun adminNames(tab: AdminStaffFragment) =
        (tab.binding.recyclerView.adapter as AdminStaffAdapter).currentList.map { it.name }

    @Test
    fun adminsFromTheServerAreListed() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val account = DashboardDriver.signIn()
        DashboardDriver.serverStaff(account, "Ada Admin", "staff_admin")
        DashboardDriver.serverStaff(account, "Bob Admin", "staff_admin")
        val staff = DashboardDriver.host(StaffFragment())
        val tab = adminTab(staff)
        assertTrue(AppDriver.runUntil { adminNames(tab).containsAll(listOf("Ada Admin", "Bob Admin")) })
        assertTrue(AppDriver.runUntil { "Ada Admin" in AppDriver.screenTexts(staff.requireActivity()) })
    }

    @Test
    fun theSearchNarrowsTheAdmins() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val account = DashboardDriver.signIn()
        DashboardDriver.serverStaff(account, "Ada Admin", "staff_admin")
        DashboardDriver.serverStaff(account, "Bob Admin", "staff_admin")
        val staff = DashboardDriver.host(StaffFragment())
        val tab = adminTab(staff)
        assertTrue(AppDriver.runUntil { adminNames(tab).size >= 2 })
        staff.binding.editText.setText("bob")
        assertTrue(AppDriver.runUntil { adminNames(tab) == listOf("Bob Admin") })
    }

    @Test
    fun fieldStaffFromTheLocalStoreAreListed() {
        DashboardDriver.signIn()
        DashboardDriver.localFieldStaff("Fred Field")
        val tab = DashboardDriver.hostChild(FieldStaffFragment())
        assertTrue(AppDriver.runUntil {
            (tab.binding.list.adapter as StaffAdapter).currentList.any { it.staffBean?.name == "Fred Field" }
        })
        assertEquals(false, tab.binding.checked)
    }
}
