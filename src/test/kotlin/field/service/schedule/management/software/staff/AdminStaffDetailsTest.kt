/*
 * Covers the admin details screen reached from the team screen's admin tab: opening it, toggling
 * its status, the team's active count and editing the phone. Admins are made on the server, either
 * by DashboardDriver.serverStaff or by a raw JSON POST. They are then found by name in the
 * AdminStaffAdapter list and tapped. Checks read the details' adminStaffLiveData, the shown texts
 * and GETs on staffs. The helpers keep one order: sign in, go online, create the admin, open the
 * team, tap the row, then use the details' menu sheet.
 */
package field.service.schedule.management.software.staff

import app.adapter.AdminStaffAdapter
import app.staff.listeners.AdminStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.settings.SettingsDriver
import field.service.schedule.management.software.staff.ui.AdminStaffDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import android.widget.TextView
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

    /**
     * The default argument is evaluated before the body runs, so signIn happens before
     * SettingsDriver.online here. Callers that need the token sign in first and pass the account
     * in.
     */
    private fun openAdmin(name: String, account: DashboardDriver.Account = DashboardDriver.signIn()): AdminStaffDetailsActivity {
        SettingsDriver.online()
        // The admin exists on the server before the team screen opens and loads its list.
        DashboardDriver.serverStaff(account, name, "staff_admin")
        val details = tapAdmin(DashboardDriver.openFromDrawer(8), name)
        // The name must be among the screen's shown texts, not only in the view model.
        assertTrue(AppDriver.runUntil { name in AppDriver.screenTexts(details) })
        return details
    }

    /** The details' menu icon, its "Mark active/inactive" row, Yes: each touched as a finger does. */
    private fun toggleStatus(details: AdminStaffDetailsActivity, title: String) {
        // The sheet's row text reads either Mark inactive or Mark active, so matching the expected
        // title also checks the current status.
        AppDriver.touch(details.findViewById(R.id.ivEdit))
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(title, sheet.findViewById<TextView>(R.id.tvActiveInActive).text.toString())
        // tap's Boolean result is asserted, so a missing text fails the test here.
        assertTrue(AppDriver.tap(title))
        assertTrue(AppDriver.tap(details.getString(R.string.btn_yes)))
    }

    @Test
    fun anAdminMarkedInactiveAndActiveAgainReachesTheServer() {
        val account = DashboardDriver.signIn()
        val details = openAdmin("Ivo Admin", account)
        // The id comes from the loaded LiveData and is used for the GETs on this admin.
        val id = details.viewModel.adminStaffLiveData.value!!.id
        // This is a substring check on the raw JSON, so it relies on the server writing
        // "in_active":true with no spaces.
        fun serverInactive() = "\"in_active\":true" in AppDriver.call("GET", "staffs/$id", token = account.token)

        toggleStatus(details, "Mark inactive")
        // Both the server and the details' LiveData must show the new status before the toggle
        // back.
        assertTrue(AppDriver.runUntil { serverInactive() && details.viewModel.adminStaffLiveData.value?.inactive == true })
        toggleStatus(details, "Mark active")
        assertTrue(AppDriver.runUntil { !serverInactive() && details.viewModel.adminStaffLiveData.value?.inactive == false })
    }

    /** The team screen's admin row of [name], tapped by its name: the admin's details. */
    private fun tapAdmin(team: StaffFragment, name: String): AdminStaffDetailsActivity {
        val admins = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(0) as AdminStaffFragment
        val adapter = admins.binding.recyclerView.adapter as AdminStaffAdapter
        // The wait requires the fragment's view and the adapter row, then a shown view with the
        // name. A row can be in currentList before it is laid out.
        assertTrue(AppDriver.runUntil { admins.view != null && adapter.currentList.any { it.name == name } })
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText(name) != null })
        assertTrue(AppDriver.tap(name))
        // The details are read from the team's activity, which started them.
        val details = AppDriver.followNext(team.requireActivity()) as AdminStaffDetailsActivity
        // The details load asynchronously. Returning earlier would let callers act on a screen
        // without the admin.
        assertTrue(AppDriver.runUntil { details.viewModel.adminStaffLiveData.value?.name == name })
        return details
    }

    /** The home drawer's "Team" item tapped again: a new team screen. */
    private fun teamAgain(home: HomeActivity): StaffFragment {
        // The old fragment is kept so a freshly created team fragment can be told apart from it.
        val before = home.supportFragmentManager.findFragmentById(R.id.contentMain)
        DashboardDriver.tapDrawerItem(home, 8)
        // The new fragment must differ by identity from the old one and have a view. Otherwise the
        // count could be read from the stale screen.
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
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText(details.getString(R.string.btn_ok)) != null })
        assertTrue(AppDriver.tap(details.getString(R.string.btn_ok)))
        // isFinishing confirms OK closed the details before the team screen is opened again.
        assertTrue(AppDriver.runUntil { details.isFinishing })
        val again = teamAgain(home)
        // With its only admin inactive, the team shows 0 of 5 active. After Mark active below, it
        // shows 1/5.
        assertTrue(AppDriver.runUntil { "Active staff (0/5)" in AppDriver.screenTexts(home) })

        // again is the new team fragment; the earlier one no longer sits in contentMain.
        details = tapAdmin(again, "Ada Count")
        toggleStatus(details, "Mark active")
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText(details.getString(R.string.btn_ok)) != null })
        assertTrue(AppDriver.tap(details.getString(R.string.btn_ok)))
        assertTrue(AppDriver.runUntil { details.isFinishing })
        teamAgain(home)
        assertTrue(AppDriver.runUntil { "Active staff (1/5)" in AppDriver.screenTexts(home) })
    }

    /** An admin as the app's add form makes one, with an authority granted (a JSON body, as the app sends it). */
    private fun serverAdminWithAuthority(account: DashboardDriver.Account, name: String): com.google.gson.JsonObject {
        // A raw POST lets the body carry the nested staffadmin_authorities_attributes array as
        // JSON.
        val conn = java.net.URL(field.service.schedule.management.software.BuildConfig.BASE_URL + "staffs").openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        // The account token goes into Authorization as it is, with no scheme prefix.
        conn.setRequestProperty("Authorization", account.token)
        conn.setRequestProperty("Content-Type", "application/json")
        conn.doOutput = true
        conn.outputStream.use {
            // Grants authority 1 with operations "1,2". The phone 5550000 is what the edit form is
            // later expected to show, and nanoTime keeps the e-mail unique.
            it.write(("{\"name\":\"$name\",\"email\":\"a${System.nanoTime()}@example.com\",\"role_type\":\"staff_admin\",\"phone\":\"5550000\"," +
                "\"phone_country_code\":\"US\",\"staffadmin_authorities_attributes\":[{\"admin_authority_id\":1,\"operations\":\"1,2\"}]}").toByteArray())
        }
        // Reading inputStream completes the request. HttpURLConnection throws on an error status,
        // which fails the test. The returned object supplies the branch_id and id used below.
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
        AppDriver.touch(details.findViewById(R.id.ivEdit))
        // menu_item_edit is a row of the sheet that ivEdit opened, and tapping it starts the
        // profile form.
        assertTrue(AppDriver.tap(details.getString(R.string.menu_item_edit)))
        val form = AppDriver.followNext(details) as StaffProfileCreateActivity
        val binding = form.binding as StaffProfileCreateBinding
        // Editing starts only after the form shows the stored phone and has a current branch.
        assertTrue(AppDriver.runUntil { binding.hourlyRateInput.text.toString() == "5550000" && form.staffViewModel.currentBranch.value != null })

        // hourlyRateInput holds the phone; the server check below reads it back under "phone".
        binding.hourlyRateInput.setText("5550199")
        AppDriver.touch(binding.saveButton)
        val id = admin.get("id").asInt
        // The still-open details screen must show the new phone too, not just the server.
        assertTrue(AppDriver.runUntil { "\"phone\":\"5550199\"" in AppDriver.call("GET", "staffs/$id", token = account.token) })
        assertTrue(AppDriver.runUntil { "5550199" in AppDriver.screenTexts(details) })
    }
}
