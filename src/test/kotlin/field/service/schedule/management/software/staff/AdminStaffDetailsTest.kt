package field.service.schedule.management.software.staff

import app.adapter.AdminStaffAdapter
import app.staff.listeners.AdminStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.ClientDetailBinding
import field.service.schedule.management.software.R
import app.ui.binding.StaffProfileCreateBinding
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.ui.HomeActivity
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An admin's profile: a row of the team's admin tab opens the admin's details. */
@RunWith(RobolectricTestRunner::class)
class AdminStaffDetailsTest {
    @Test
    fun anAdminRowOpensTheAdminsDetails() {
        openAdmin("Alma Admin")
    }

    private fun openAdmin(name: String, account: DashboardDriver.Account = DashboardDriver.signIn()): AdminStaffDetailsActivity {
        SettingsDriver.online()
        DashboardDriver.serverStaff(account, name, "staff_admin")
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        val admins = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as AdminStaffFragment
        val list = admins.binding.recyclerView
        val adapter = list.adapter as AdminStaffAdapter
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.name == name } })
        val position = adapter.currentList.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        assertTrue(AppDriver.runUntil { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val details = AppDriver.followNext(team.requireActivity()) as AdminStaffDetailsActivity
        assertTrue(AppDriver.runUntil { details.viewModel.adminStaffLiveData.value?.name == name })
        assertTrue(AppDriver.runUntil { name in AppDriver.screenTexts(details) })
        return details
    }

    /** The details' menu, its "Mark active/inactive" row, Yes. */
    private fun toggleStatus(details: AdminStaffDetailsActivity, title: String) {
        details.findViewById<View>(R.id.ivEdit).performClick()
        AppDriver.settle(300)
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(title, sheet.findViewById<TextView>(R.id.tvActiveInActive).text.toString())
        DataBindingUtil.getBinding<ClientDetailBinding>(sheet.findViewById<View>(R.id.llEdit).parent as View)!!.llStatusOption.performClick()
        AppDriver.settle(300)
        assertTrue(AppDriver.clickDialogText(details.getString(R.string.btn_yes)))
    }

    @Test
    fun anAdminMarkedInactiveAndActiveAgainReachesTheServer() {
        val account = DashboardDriver.signIn()
        val details = openAdmin("Ivo Admin", account)
        val id = details.viewModel.adminStaffLiveData.value!!.id
        fun serverInactive() = "\"in_active\":true" in AppDriver.call("GET", "staffs/$id", token = account.token)

        toggleStatus(details, "Mark inactive")
        assertTrue(AppDriver.runUntil { serverInactive() && details.viewModel.adminStaffLiveData.value?.inactive == true })
        toggleStatus(details, "Mark active")
        assertTrue(AppDriver.runUntil { !serverInactive() && details.viewModel.adminStaffLiveData.value?.inactive == false })
    }

    /** The team screen's admin row of [name], tapped: the admin's details. */
    private fun tapAdmin(team: StaffFragment, name: String): AdminStaffDetailsActivity {
        val admins = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as AdminStaffFragment
        val list = admins.binding.recyclerView
        val adapter = list.adapter as AdminStaffAdapter
        assertTrue(AppDriver.runUntil { admins.view != null && adapter.currentList.any { it.name == name } })
        val position = adapter.currentList.indexOfFirst { it.name == name }
        assertTrue(AppDriver.runUntil { list.measure(0, 0); list.layout(0, 0, 1000, 4000); list.findViewHolderForAdapterPosition(position) != null })
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        val details = AppDriver.followNext(team.requireActivity()) as AdminStaffDetailsActivity
        assertTrue(AppDriver.runUntil { details.viewModel.adminStaffLiveData.value?.name == name })
        return details
    }

    /** The home drawer's "Team" item tapped again: a new team screen. */
    private fun teamAgain(home: HomeActivity): StaffFragment {
        val before = home.supportFragmentManager.findFragmentById(R.id.contentMain)
        DashboardDriver.tapDrawerItem(home, 8)
        assertTrue(AppDriver.runUntil { home.supportFragmentManager.findFragmentById(R.id.contentMain).let { it is StaffFragment && it !== before && it.view != null } })
        return home.supportFragmentManager.findFragmentById(R.id.contentMain) as StaffFragment
    }

    @Test
    fun theTeamsActiveCountFollowsMarkInactiveAndActive() {
        SettingsDriver.online()
        val account = DashboardDriver.signIn()
        DashboardDriver.serverStaff(account, "Ada Count", "staff_admin")
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        val home = team.requireActivity() as HomeActivity

        var details = tapAdmin(team, "Ada Count")
        toggleStatus(details, "Mark inactive")
        // The server's answer, OK: the details close.
        assertTrue(AppDriver.runUntil { AppDriver.clickDialogText(details.getString(R.string.btn_ok)) && details.isFinishing })
        val again = teamAgain(home)
        assertTrue(AppDriver.runUntil { "Active staff (0/5)" in AppDriver.screenTexts(home) })

        details = tapAdmin(again, "Ada Count")
        toggleStatus(details, "Mark active")
        assertTrue(AppDriver.runUntil { AppDriver.clickDialogText(details.getString(R.string.btn_ok)) && details.isFinishing })
        teamAgain(home)
        assertTrue(AppDriver.runUntil { "Active staff (1/5)" in AppDriver.screenTexts(home) })
    }

    /** An admin as the app's add form makes one, with an authority granted (a JSON body, as the app sends it). */
    private fun serverAdminWithAuthority(account: DashboardDriver.Account, name: String): com.google.gson.JsonObject {
        val conn = java.net.URL(field.service.schedule.management.software.BuildConfig.BASE_URL + "staffs").openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.setRequestProperty("Authorization", account.token)
        conn.setRequestProperty("Content-Type", "application/json")
        conn.doOutput = true
        conn.outputStream.use {
            it.write(("{\"name\":\"$name\",\"email\":\"a${System.nanoTime()}@example.com\",\"role_type\":\"staff_admin\",\"phone\":\"5550000\"," +
                "\"phone_country_code\":\"US\",\"staffadmin_authorities_attributes\":[{\"admin_authority_id\":1,\"operations\":\"1,2\"}]}").toByteArray())
        }
        return DashboardDriver.data(conn.inputStream.bufferedReader().readText())
    }

    @Test
    fun editingAnAdminsPhoneReachesTheServer() {
        SettingsDriver.online()
        val account = DashboardDriver.signIn()
        val admin = serverAdminWithAuthority(account, "Edda Admin")
        // The company's branch, stored as the start-up sync stores the branches.
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = admin.get("branch_id").asInt, name = "Main")) }
        val details = tapAdmin(DashboardDriver.openFromDrawer(8), "Edda Admin")
        details.findViewById<View>(R.id.ivEdit).performClick()
        AppDriver.settle(300)
        val sheet = ShadowDialog.getLatestDialog()
        DataBindingUtil.getBinding<ClientDetailBinding>(sheet.findViewById<View>(R.id.llEdit).parent as View)!!.llEditOption.performClick()
        val form = AppDriver.followNext(details) as StaffProfileCreateActivity
        val binding = form.binding as StaffProfileCreateBinding
        assertTrue(AppDriver.runUntil { binding.hourlyRateInput.text.toString() == "5550000" && form.staffViewModel.currentBranch.value != null })

        binding.hourlyRateInput.setText("5550199")
        binding.saveButton.performClick()
        val id = admin.get("id").asInt
        assertTrue(AppDriver.runUntil { "\"phone\":\"5550199\"" in AppDriver.call("GET", "staffs/$id", token = account.token) })
        assertTrue(AppDriver.runUntil { "5550199" in AppDriver.screenTexts(details) })
    }
}
