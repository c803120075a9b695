/*
 * Runs the field-technician add flow with the expertise team setting on at the server. The form's
 * services picker is opened, a locally stored category is tapped and saved, and the picker's
 * result is delivered back to the form by hand. The form's selectedRoleIds must then equal that
 * category's id. Saving is checked by finding both the member's name and the service's name in the
 * server's staff list.
 */
package field.service.schedule.management.software.staff

import app.staff.listeners.FieldStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import app.ui.binding.StaffProfileCreateBinding
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.database.entities.CategoryBean
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.staff.ui.SelectServiceActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new field technician's expertise: the services picked on the form's expertise row are saved with the member. */
@RunWith(RobolectricTestRunner::class)
class StaffExpertiseTest {
    @Test
    fun thePickedServicesAreSavedAsTheMembersExpertise() {
        SettingsDriver.online()
        val account = DashboardDriver.signIn()
        // The company's team setting asks for each member's expertise (the form shows its row only then).
        AppDriver.call("PUT", "settings/update_team_setting", mapOf("expertise" to "true"), account.token)
        runBlocking {
            MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 7, name = "Main"))
        }
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        // The field staff tab is chosen by tapping its title text.
        assertTrue(AppDriver.tap(team.getString(field.service.schedule.management.software.R.string.title_staff_field)))
        // getItem(1) is cast to FieldStaffFragment, so the pager's second tab holds field members.
        val tab = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(1) as FieldStaffFragment
        assertTrue(AppDriver.runUntil { tab.view != null && team.staffViewModel.branchList.isNotEmpty() })
        AppDriver.touch(team.binding.button)
        val form = AppDriver.followNext(team.requireActivity()) as StaffProfileCreateActivity
        val binding = form.binding as StaffProfileCreateBinding
        binding.addressInput.setText("Pat Plumber")
        binding.emailInput.setText("pat${System.nanoTime()}@example.com")
        binding.hourlyRateInput.setText("5551234")

        // The company's services, as the sync stores them.
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCategory(CategoryBean(categoryId = 3, name = "Plumbing")) }
        // Touching branchesLayout starts SelectServiceActivity, which followNext returns.
        AppDriver.touch(binding.branchesLayout)
        val services = AppDriver.followNext(form) as SelectServiceActivity
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText("Plumbing") != null })
        assertTrue(AppDriver.tap("Plumbing"))
        // The picker's binding is cast to ProfileFragment to reach btnSave.
        AppDriver.touch((services.binding as app.ui.binding.ProfileFragment).btnSave)
        // The picker's result is not delivered on its own under Robolectric, so it is handed to
        // the form here.
        shadowOf(form).receiveResult(services.intent, shadowOf(services).resultCode, shadowOf(services).resultIntent)
        // Comparing whole lists requires category 3 to be the only selection, with no duplicates.
        assertTrue(AppDriver.runUntil { form.staffViewModel.selectedRoleIds == listOf(3) })

        AppDriver.touch(binding.saveButton)
        // Both names only need to appear somewhere in the response, not necessarily on the same
        // record.
        assertTrue(AppDriver.runUntil {
            val staffs = AppDriver.call("GET", "staffs", token = account.token)
            "Pat Plumber" in staffs && "Plumbing" in staffs
        })
    }
}
