/*
 * Runs the whole admin-creation flow through real screens against the test server. It opens the
 * team screen from the drawer, starts the add form and fills it. Then it opens the authorities
 * screen, ticks one operation, hands that screen's result back to the form and saves. The final
 * check reads the server's staff list, so the authority must pass from AdminAuthoritiesActivity's
 * result into the form's staffViewModel.authorities and then into the save. A branch row is stored
 * first because the test waits for the team's branch list to be non-empty.
 */
package field.service.schedule.management.software.staff

import app.adapter.holder.listeners.AuthorityAdapter
import app.staff.listeners.AdminStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import app.ui.binding.ActivityAdminAuthoritiesBindingImpl
import app.ui.binding.OptionsFormBinding
import app.ui.binding.StaffProfileCreateBinding
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.staff.ui.AdminAuthoritiesActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new admin's authorities: the operations ticked in the permission screen are saved with the admin. */
@RunWith(RobolectricTestRunner::class)
class AdminAuthoritiesTest {
    @Test
    fun theGrantedAuthoritiesAreSavedWithTheNewAdmin() {
        SettingsDriver.online()
        // The returned account carries the token used for the server query at the end.
        val account = DashboardDriver.signIn()
        // insertCompanyBranch is a suspending call, hence runBlocking.
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 7, name = "Main")) }
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        // getItem(0) is cast to AdminStaffFragment, so the pager's first tab holds the admin list.
        val admins = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as AdminStaffFragment
        assertTrue(AppDriver.runUntil { admins.view != null && team.staffViewModel.branchList.isNotEmpty() })
        AppDriver.touch(team.binding.button)
        // followNext returns the activity the team screen started. The cast fails if the button
        // opened anything other than the profile form.
        val form = AppDriver.followNext(team.requireActivity()) as StaffProfileCreateActivity
        val binding = form.binding as StaffProfileCreateBinding
        // addressInput takes the name; the server check below looks for "Ada Admin".
        binding.addressInput.setText("Ada Admin")
        // nanoTime keeps the e-mail unique on the shared server.
        binding.emailInput.setText("ada${System.nanoTime()}@example.com")
        binding.hourlyRateInput.setText("5551234")

        AppDriver.touch(binding.authoritiesText)
        val permissions = AppDriver.followNext(form) as AdminAuthoritiesActivity
        val list = (permissions.binding as ActivityAdminAuthoritiesBindingImpl).recyclerView
        val adapter = list.adapter as AuthorityAdapter
        // The jobs row arrives asynchronously, so its position is looked up only after it shows in
        // currentList.
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.name == "jobs" } })
        val position = adapter.currentList.indexOfFirst { it.name == "jobs" }
        // Waits until RecyclerView has a holder at the jobs position, then casts it to the row
        // binding. It is called afresh on each use because holders can be recycled.
        fun row() = run {
            assertTrue(AppDriver.runUntil { list.findViewHolderForAdapterPosition(position) != null })
            @Suppress("UNCHECKED_CAST")
            (list.findViewHolderForAdapterPosition(position) as app.util2.BindingViewHolder<OptionsFormBinding>).binding
        }
        // A new admin starts with every module on; the user ticks the jobs module's first operation.
        assertTrue(AppDriver.runUntil { permissions.viewModel.selectedAuthorities.any { it.name == "jobs" } })
        // Touching notifyEmail is expected to add operation "1" to the jobs authority, as the next
        // wait checks.
        AppDriver.touch(row().notifyEmail)
        AppDriver.touch((permissions.binding as ActivityAdminAuthoritiesBindingImpl).btnSubmit)
        // Robolectric does not deliver a finished activity's result on its own, so the permissions
        // screen's result code and intent are passed to the form by hand.
        shadowOf(form).receiveResult(permissions.intent, shadowOf(permissions).resultCode, shadowOf(permissions).resultIntent)
        assertTrue(AppDriver.runUntil { form.staffViewModel.authorities.any { it.name == "jobs" && "1" in it.operationList } })

        AppDriver.touch(binding.saveButton)
        // Polls GET staffs until the new admin appears under staff_admins with a jobs authority
        // whose operations string is exactly "1". Each ?. step yields null while the server lacks
        // the data, and == true turns that null into false.
        assertTrue(AppDriver.runUntil {
            val staffs = AppDriver.call("GET", "staffs", token = account.token)
            DashboardDriver.data(staffs).getAsJsonArray("staff_admins").map { it.asJsonObject }
                .firstOrNull { it.get("name").asString == "Ada Admin" }?.getAsJsonArray("authorities")
                ?.map { it.asJsonObject }?.any { it.getAsJsonObject("authority")?.get("name")?.asString == "jobs" && it.get("operations")?.asString == "1" } == true
        })
    }
}
