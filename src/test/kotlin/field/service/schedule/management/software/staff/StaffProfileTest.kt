/*
 * Exercises the field staff tab against the in-process server: adding a member, validation, the
 * trial seat limit, editing, status toggles, details and the expertise display. Each test starts
 * with the local signIn. It creates a fresh account through AppDriver.call and writes the
 * account's token and user JSON into AppPref. Tests reach the tab through fieldStaffTab. Members
 * are posted to the server and mirrored locally by openMember, inserted only locally, or brought
 * in by SettingsDriver.sync. Results are read back with GETs on staffs.
 */
package field.service.schedule.management.software.staff

import android.app.Application
import android.content.Context
import app.adapter.holder.listeners.StaffAdapter
import app.staff.listeners.FieldStaffFragment
import app.staff.listeners.StaffFragment
import app.ui.adapters.TabPagerAdapter
import app.ui.binding.StaffProfileCreateBinding
import com.google.gson.JsonParser
import field.service.schedule.management.software.R
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.dashboard.DashboardDriver
import field.service.schedule.management.software.database.entities.CompanyBranchesBean
import field.service.schedule.management.software.database.entities.StaffBean
import field.service.schedule.management.software.staff.ui.StaffDetailsActivity
import field.service.schedule.management.software.staff.ui.StaffProfileCreateActivity
import field.service.schedule.management.software.start.AppDriver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Create a staff profile (the team's field staff tab: "add" opens the form with the selected
 * branch), staff details (a row of the tab opens the member) and editing (the details' menu).
 */
@RunWith(RobolectricTestRunner::class)
class StaffProfileTest {

    /** A new company account (on the trial plan) on the in-process server, stored as the app's signed-in user. */
    private fun signIn(): String {
        // cancelAll runs before this account is made, so it reaches only calls already in flight.
        app.network2.HttpClientHolder.cancelAll()
        // nanoTime keeps each account's e-mail unique on the shared server.
        val email = "staff${System.nanoTime()}@example.com"
        AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1", "name" to "Owner"))
        // The user sits under responseData.user. A missing key gives a null JsonObject and the
        // next chained call throws.
        val user = JsonParser.parseString(AppDriver.call("POST", "users/sign_in", mapOf("email" to email, "password" to "secret1")))
            .asJsonObject.getAsJsonObject("responseData").getAsJsonObject("user")
        val token = user.get("authentication_token").asString
        (AppDriver.context as Application).getSharedPreferences("AppPref", Context.MODE_PRIVATE).edit()
            .putBoolean("is_login", true)
            .putString("user_authentication_token", token)
            .putString("login_user_response", user.toString())
            .commit()
        return token
    }

    /** Home, drawer "Team", the field staff tab (its words tapped). */
    private fun fieldStaffTab(): Pair<StaffFragment, FieldStaffFragment> {
        val team = DashboardDriver.openFromDrawer<StaffFragment>(8)
        assertTrue(AppDriver.tap(team.getString(R.string.title_staff_field)))
        val pager = team.binding.viewPager
        // ViewPager scrolls to the tab over time, and computeScroll advances it on each poll. The
        // wait ends only when page 1 is current and scrollX equals one page width.
        assertTrue(AppDriver.runUntil { pager.computeScroll(); pager.currentItem == 1 && pager.scrollX == pager.width })
        val tab = (team.binding.viewPager.adapter as TabPagerAdapter).getItem(1) as FieldStaffFragment
        // A non-empty branch list is needed before callers read branchSelection.
        assertTrue(AppDriver.runUntil { tab.view != null && team.staffViewModel.branchList.isNotEmpty() })
        return team to tab
    }

    private fun openNewStaffForm(): Pair<StaffFragment, StaffProfileCreateActivity> {
        val (team, _) = fieldStaffTab()
        // A branch must be selected before add. Callers therefore store a branch before this runs.
        assertTrue(team.staffViewModel.branchSelection.value != null)
        AppDriver.touch(team.binding.button)
        return team to AppDriver.followNext(team.requireActivity()) as StaffProfileCreateActivity
    }

    /**
     * The field staff tab with [member] stored (in the tab's selected branch) as the sync stores
     * it; its row tapped by the member's name. (The local store outlives a test in this JVM, so the branch is read.)
     */
    private fun openMember(member: (branchId: Int?) -> StaffBean): StaffDetailsActivity {
        val (team, tab) = fieldStaffTab()
        // The lambda gets the selected branch id, possibly null, and builds the member. also
        // stores it before the name is taken, and !! requires the built member to have a name.
        val name = member(team.staffViewModel.branchSelection.value?.id).also {
            runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertStaff(it) }
        }.name!!
        val adapter = tab.binding.list.adapter as StaffAdapter
        // The wait requires the row in the adapter first, then on screen, since tap needs a shown
        // view.
        assertTrue(AppDriver.runUntil { adapter.currentList.any { it.staffBean?.name == name } })
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText(name) != null })
        assertTrue(AppDriver.tap(name))
        return AppDriver.followNext(team.requireActivity()) as StaffDetailsActivity
    }

    @Test
    fun aNewFieldTechnicianIsSavedOnTheServer() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        // The branch is stored before the team screen opens, so the tab's branch list is not
        // empty.
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 7, name = "Main")) }
        val (team, activity) = openNewStaffForm()
        val binding = activity.binding as StaffProfileCreateBinding
        // The team's selected branch is read after the form opens, and the form's currentBranch
        // must reach the same id.
        val branch = team.staffViewModel.branchSelection.value!!.id
        assertTrue(AppDriver.runUntil { activity.staffViewModel.currentBranch.value?.id == branch })

        // The form's name, email and phone fields (two-way bound to the view model).
        binding.addressInput.setText("Tess Tech")
        binding.emailInput.setText("tess${System.nanoTime()}@example.com")
        binding.hourlyRateInput.setText("5551234")
        // The name is read right after setText, with no runUntil.
        assertEquals("Tess Tech", activity.staffViewModel.nameLiveData.value)

        AppDriver.touch(binding.saveButton)
        // Substring check on the staff list fetched with this account's token.
        assertTrue(AppDriver.runUntil { "Tess Tech" in AppDriver.call("GET", "staffs", token = token) })
    }

    /** The form's team settings sheet can't be cancelled: its close icon, touched as a finger does, closes it. */
    @Test
    fun theTeamSettingsSheetClosesByItsIcon() {
        // This test does not go online; it checks only that the sheet opens and closes.
        signIn()
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 7, name = "Main")) }
        val (_, form) = openNewStaffForm()
        AppDriver.touch((form.binding as StaffProfileCreateBinding).teamSettingsIcon)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        // The close icon is the photoImage of a ProfileDocumentsBinding found at flPhoto in the
        // sheet. The !! fails if that view has no such binding.
        AppDriver.touch(androidx.databinding.DataBindingUtil.findBinding<app.ui.binding.ProfileDocumentsBinding>(sheet.findViewById(R.id.flPhoto))!!.photoImage)
        assertTrue(AppDriver.runUntil { !sheet.isShowing })
    }

    @Test
    fun aBlankNameIsRefusedAndNothingIsSent() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 8, name = "North")) }
        val (_, activity) = openNewStaffForm()
        val binding = activity.binding as StaffProfileCreateBinding
        // The name field is left empty; only the e-mail and phone are filled.
        binding.emailInput.setText("nobody@example.com")
        binding.hourlyRateInput.setText("5551234")

        AppDriver.touch(binding.saveButton)
        // settle lets pending work run for a second. runUntil cannot wait for something that must
        // not happen.
        AppDriver.settle(1_000)
        // messageLiveData holds the string resource id, not the text.
        assertEquals(R.string.msg_valid_name, activity.staffViewModel.messageLiveData.value)
        // The e-mail is missing from the server's list, so no create request went through.
        assertTrue("nobody@example.com" !in AppDriver.call("GET", "staffs", token = token))
    }

    @Test
    fun withNoTrialSeatsLeftAddAsksToUpgradeInstead() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        // The trial plan's five seats, taken.
        repeat(5) { AppDriver.call("POST", "staffs", mapOf("name" to "Seat $it", "email" to "seat$it${System.nanoTime()}@example.com", "role_type" to "staff"), token) }
        val (team, _) = fieldStaffTab()
        AppDriver.touch(team.binding.button)
        AppDriver.settle(1_000)
        // The latest dialog must be showing and contain btnYes. A null dialog makes let yield
        // null, which == true turns into false.
        assertTrue(ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<android.view.View>(R.id.btnYes) != null } == true)
        // No activity was started, so the add form did not open.
        assertEquals(null, org.robolectric.Shadows.shadowOf(team.requireActivity()).nextStartedActivity)
    }

    @Test
    fun editingAMemberSendsTheNewNameToTheServer() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        val email = "ed${System.nanoTime()}@example.com"
        // The member is created on the server first to get a real id, which openMember then
        // mirrors locally.
        val created = JsonParser.parseString(AppDriver.call("POST", "staffs",
            mapOf("name" to "Ed Old", "email" to email, "role_type" to "staff", "phone" to "5550000"), token))
            .asJsonObject.getAsJsonObject("responseData")
        val id = created.get("id").asInt
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 9, name = "East")) }
        // branch captures the id openMember passes to the lambda, to compare with the form's
        // current branch later.
        var branch: Int? = null
        val details = openMember {
            branch = it
            StaffBean(id = id, name = "Ed Old", roleType = "staff", email = email, phoneNumber = "5550000", phoneCountryCode = "US", branchId = it)
        }
        assertTrue(AppDriver.runUntil { details.viewModel.staffLiveData.value?.name == "Ed Old" })
        AppDriver.touch(details.findViewById(R.id.ivEdit))
        assertTrue(AppDriver.tap(details.getString(R.string.menu_item_edit)))
        val activity = AppDriver.followNext(details) as StaffProfileCreateActivity
        val binding = activity.binding as StaffProfileCreateBinding
        assertTrue(AppDriver.runUntil { binding.addressInput.text.toString() == "Ed Old" })
        // The branch != null check stops a null selection from matching a missing currentBranch,
        // where null == null would pass.
        assertTrue(AppDriver.runUntil { branch != null && activity.staffViewModel.currentBranch.value?.id == branch })

        binding.addressInput.setText("Ed New")
        AppDriver.touch(binding.saveButton)
        // The GET by id searches only this member's record.
        assertTrue(AppDriver.runUntil { "Ed New" in AppDriver.call("GET", "staffs/$id", token = token) })
    }

    /** The details' menu icon, its "Mark active/inactive" row, Yes, touched as a finger does; the server's answer is stored. */
    private fun toggleStatus(details: StaffDetailsActivity, title: String) {
        AppDriver.touch(details.findViewById(R.id.ivEdit))
        val sheet = ShadowDialog.getLatestDialog()
        // Matching the sheet's title also checks the member's current status.
        assertEquals(title, sheet.findViewById<android.widget.TextView>(R.id.tvActiveInActive).text.toString())
        assertTrue(AppDriver.tap(title))
        assertTrue(AppDriver.tap(details.getString(R.string.btn_yes)))
    }

    @Test
    fun markingAMemberInactiveAndActiveAgainReachesTheServer() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        val id = JsonParser.parseString(AppDriver.call("POST", "staffs", mapOf("name" to "Ina Tech",
            "email" to "ina${System.nanoTime()}@example.com", "role_type" to "staff"), token))
            .asJsonObject.getAsJsonObject("responseData").get("id").asInt
        // The local copy holds only the id, name, role and branch.
        val details = openMember { StaffBean(id = id, name = "Ina Tech", roleType = "staff", branchId = it) }
        assertTrue(AppDriver.runUntil { details.viewModel.staffLiveData.value?.name == "Ina Tech" })
        // Looks for "in_active":true in the member's raw JSON.
        fun serverInactive() = "\"in_active\":true" in AppDriver.call("GET", "staffs/$id", token = token)

        toggleStatus(details, "Mark inactive")
        // Both the server and the details' LiveData must agree before toggling back.
        assertTrue(AppDriver.runUntil { serverInactive() && details.viewModel.staffLiveData.value?.inactive == true })
        toggleStatus(details, "Mark active")
        assertTrue(AppDriver.runUntil { !serverInactive() && details.viewModel.staffLiveData.value?.inactive == false })
    }

    @Test
    fun theDetailsScreenShowsTheStoredMember() {
        signIn()
        // Id 4242 is stored only locally; no server record is made for it.
        val activity = openMember { StaffBean(id = 4242, name = "Sam Staff", roleType = "staff", email = "sam@example.com", branchId = it) }
        assertTrue(AppDriver.runUntil { activity.viewModel.staffLiveData.value?.name == "Sam Staff" })
        // The name must appear both in the LiveData and as a shown text.
        assertTrue(AppDriver.runUntil { "Sam Staff" in AppDriver.screenTexts(activity) })
    }

    /**
     * JUnit creates a new instance for each test method, so every test that uses openSyncedExpert
     * gets its own e-mail.
     */
    private val email = "eve${System.nanoTime()}@example.com"

    /**
     * A field member saved on the server with an e-mail, a phone and two expertise (Cleaning and
     * Electrical), brought to the device by the data sync, opened from the field staff tab by touch.
     */
    private fun openSyncedExpert(expertiseSetting: Boolean): StaffDetailsActivity {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        // Turns on categories 1 and 4 for the account; the member below takes the same ids as
        // expertise.
        AppDriver.call("POST", "categories/update_category_for_user", mapOf("category_ids" to "1,4"), token)
        // This call is the only difference between the two expertise tests.
        if (expertiseSetting) AppDriver.call("PUT", "settings/update_team_setting", mapOf("expertise" to "true"), token)
        AppDriver.call("POST", "staffs", mapOf("name" to "Eve Expert", "email" to email, "phone" to "5557788",
            "phone_country_code" to "+1", "role_type" to "staff", "expertise" to "1,4"), token)
        // The sync brings the member into the local store; nothing is inserted by hand here.
        field.service.schedule.management.software.settings.SettingsDriver.sync()
        val (team, _) = fieldStaffTab()
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText("Eve Expert") != null })
        assertTrue(AppDriver.tap("Eve Expert"))
        val details = AppDriver.followNext(team.requireActivity()) as StaffDetailsActivity
        // The e-mail must be a whole shown text, while the phone only needs to appear inside one.
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(details).let { email in it && it.any { t -> "5557788" in t } } })
        return details
    }

    /** The expertise rows shown side by side on the details screen (each a service's icon). */
    private fun shownExpertise(details: StaffDetailsActivity): List<String?> {
        val list = details.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvExpertise)
        val adapter = list.adapter as app.adapter.holder.listeners.StaffExpertiseAdapter
        // Only laid-out children with a size that end within the list's width count, so rows cut
        // off past the right edge are left out. Each child's adapter position gives its service
        // name.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.isShown && it.width > 0 && it.height > 0 && it.right <= list.width }
            .map { adapter.currentList[list.getChildAdapterPosition(it)].name }
    }

    @Test
    fun aFieldMembersEmailAndPhoneShowWithTheDefaultTeamSettings() {
        val details = openSyncedExpert(expertiseSetting = false)
        // settle gives any late expertise rows time to appear before the empty list is asserted.
        AppDriver.settle(500)
        assertEquals(emptyList<String?>(), shownExpertise(details))
    }

    @Test
    fun withTheExpertiseSettingOnTheMembersExpertiseShowToo() {
        val details = openSyncedExpert(expertiseSetting = true)
        // The order matters: Cleaning first, then Electrical.
        assertTrue(AppDriver.runUntil { shownExpertise(details) == listOf("Cleaning", "Electrical") })
    }
}
