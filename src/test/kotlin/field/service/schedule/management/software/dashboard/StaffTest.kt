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
 * local store and lists them; the search narrows them (the local store outlives a test in this JVM,
 * so each test names its own staff); the field staff tab lists local field staff.
 */
@RunWith(RobolectricTestRunner::class)
class StaffTest {
    private fun openTeam(): StaffFragment = DashboardDriver.openFromDrawer(8)

    private fun tab(f: StaffFragment, position: Int) = (f.binding.viewPager.adapter as TabPagerAdapter).getItem(position)

    private fun adminNames(tab: AdminStaffFragment) =
        (tab.binding.recyclerView.adapter as AdminStaffAdapter).currentList.map { it.name }

    @Test
    fun adminsFromTheServerAreListed() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val account = DashboardDriver.signIn()
        DashboardDriver.serverStaff(account, "Ada Admin", "staff_admin")
        DashboardDriver.serverStaff(account, "Bob Admin", "staff_admin")
        val team = openTeam()
        val admins = tab(team, 0) as AdminStaffFragment
        assertTrue(AppDriver.runUntil { adminNames(admins).containsAll(listOf("Ada Admin", "Bob Admin")) })
        assertTrue(AppDriver.runUntil { "Ada Admin" in AppDriver.screenTexts(team.requireActivity()) })
    }

    @Test
    fun theSearchNarrowsTheAdmins() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val account = DashboardDriver.signIn()
        DashboardDriver.serverStaff(account, "Cy Admin", "staff_admin")
        DashboardDriver.serverStaff(account, "Dee Admin", "staff_admin")
        val team = openTeam()
        val admins = tab(team, 0) as AdminStaffFragment
        assertTrue(AppDriver.runUntil { adminNames(admins).containsAll(listOf("Cy Admin", "Dee Admin")) })
        // The toolbar's search icon shows the search field; the words typed there.
        AppDriver.touch((team.binding as app.ui.binding.FragmentStaffBindingImpl).searchToggleIcon)
        assertTrue(team.binding.editText.isShown)
        team.binding.editText.setText("dee")
        assertTrue(AppDriver.runUntil { adminNames(admins) == listOf("Dee Admin") })
    }

    @Test
    fun fieldStaffFromTheLocalStoreAreListed() {
        DashboardDriver.signIn()
        DashboardDriver.localFieldStaff("Fred Field")
        val team = openTeam()
        assertTrue(AppDriver.tap(team.getString(field.service.schedule.management.software.R.string.title_staff_field)))
        val field = tab(team, 1) as FieldStaffFragment
        assertTrue(AppDriver.runUntil {
            field.view != null && (field.binding.list.adapter as StaffAdapter).currentList.any { it.staffBean?.name == "Fred Field" }
        })
        assertEquals(false, field.binding.checked)
    }
}
