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
        runBlocking {
            MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 7, name = "Main"))
        }
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        team.binding.viewPager.currentItem = 1
        val tab = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(1) as FieldStaffFragment
        assertTrue(AppDriver.runUntil { tab.view != null && team.staffViewModel.branchList.isNotEmpty() })
        team.binding.button.performClick()
        val form = AppDriver.followNext(team.requireActivity()) as StaffProfileCreateActivity
        val binding = form.binding as StaffProfileCreateBinding
        binding.addressInput.setText("Pat Plumber")
        binding.emailInput.setText("pat${System.nanoTime()}@example.com")
        binding.hourlyRateInput.setText("5551234")

        // The company's services, as the sync stores them.
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCategory(CategoryBean(categoryId = 3, name = "Plumbing")) }
        binding.branchesLayout.performClick()
        val services = AppDriver.followNext(form) as SelectServiceActivity
        val list = services.binding.serviceList
        val adapter = list.adapter as app.adapter.holder.listeners.ServiceSelectionAdapter
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.categoryId == 3 } })
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val position = adapter.currentList.indexOfFirst { it.categoryId == 3 }
        assertTrue(AppDriver.runUntil { list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        (services.binding as app.ui.binding.ProfileFragment).btnSave.performClick()
        shadowOf(form).receiveResult(services.intent, shadowOf(services).resultCode, shadowOf(services).resultIntent)
        assertTrue(AppDriver.runUntil { form.staffViewModel.selectedRoleIds == listOf(3) })

        binding.saveButton.performClick()
        assertTrue(AppDriver.runUntil {
            val staffs = AppDriver.call("GET", "staffs", token = account.token)
            "Pat Plumber" in staffs && "Plumbing" in staffs
        })
    }
}
