package field.service.schedule.management.software.staff

import android.app.Application
import android.content.Context
import android.content.Intent
import app.ui.binding.StaffProfileCreateBinding
import com.google.gson.JsonParser
import field.service.schedule.management.software.base.MyBaseApp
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

/**
 * Create a staff profile (the team list's "add" opens the form with the branch) and staff details
 * (the team list opens a member with its id and role).
 */
@RunWith(RobolectricTestRunner::class)
class StaffProfileTest {

    /** A new company account on the in-process server, stored as the app's signed-in user. */
    private fun signIn(): String {
        app.network2.HttpClientHolder.cancelAll()
        field.service.schedule.management.software.dashboard.DashboardDriver.newAppViewModels()
        val email = "staff${System.nanoTime()}@example.com"
        AppDriver.call("POST", "users", mapOf("email" to email, "password" to "secret1", "name" to "Owner"))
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

    @Test
    fun aNewFieldTechnicianIsSavedOnTheServer() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 7, name = "Main")) }
        val intent = Intent(AppDriver.context, StaffProfileCreateActivity::class.java).putExtra("branch_id", 7)
        val activity = AppDriver.start(intent) as StaffProfileCreateActivity
        val binding = activity.binding as StaffProfileCreateBinding
        assertTrue(AppDriver.runUntil { activity.staffViewModel.currentBranch.value?.id == 7 })

        // The form's name, email and phone fields (two-way bound to the view model).
        binding.addressInput.setText("Tess Tech")
        binding.emailInput.setText("tess${System.nanoTime()}@example.com")
        binding.hourlyRateInput.setText("5551234")
        assertEquals("Tess Tech", activity.staffViewModel.nameLiveData.value)

        binding.saveButton.performClick()
        assertTrue(AppDriver.runUntil { "Tess Tech" in AppDriver.call("GET", "staffs", token = token) })
    }

    @Test
    fun aBlankNameIsRefusedAndNothingIsSent() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 8, name = "North")) }
        val intent = Intent(AppDriver.context, StaffProfileCreateActivity::class.java).putExtra("branch_id", 8)
        val activity = AppDriver.start(intent) as StaffProfileCreateActivity
        val binding = activity.binding as StaffProfileCreateBinding
        binding.emailInput.setText("nobody@example.com")
        binding.hourlyRateInput.setText("5551234")

        binding.saveButton.performClick()
        AppDriver.runUntil(1_000) { false }
        assertEquals(field.service.schedule.management.software.R.string.msg_valid_name, activity.staffViewModel.messageLiveData.value)
        assertTrue("nobody@example.com" !in AppDriver.call("GET", "staffs", token = token))
    }

    @Test
    fun editingAMemberSendsTheNewNameToTheServer() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val token = signIn()
        val email = "ed${System.nanoTime()}@example.com"
        val created = JsonParser.parseString(AppDriver.call("POST", "staffs",
            mapOf("name" to "Ed Old", "email" to email, "role_type" to "staff", "phone" to "5550000"), token))
            .asJsonObject.getAsJsonObject("responseData")
        val id = created.get("id").asInt
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertCompanyBranch(CompanyBranchesBean(id = 9, name = "East")) }
        val bean = StaffBean(id = id, name = "Ed Old", roleType = "staff", email = email, phoneNumber = "5550000",
            phoneCountryCode = "US", branchId = 9)
        val intent = Intent(AppDriver.context, StaffProfileCreateActivity::class.java).putExtra("staff_bean", bean)
        val activity = AppDriver.start(intent) as StaffProfileCreateActivity
        val binding = activity.binding as StaffProfileCreateBinding
        assertTrue(AppDriver.runUntil { binding.addressInput.text.toString() == "Ed Old" })
        assertTrue(AppDriver.runUntil { activity.staffViewModel.currentBranch.value?.id == 9 })

        binding.addressInput.setText("Ed New")
        binding.saveButton.performClick()
        assertTrue(AppDriver.runUntil { "Ed New" in AppDriver.call("GET", "staffs/$id", token = token) })
    }

    @Test
    fun theDetailsScreenShowsTheStoredMember() {
        signIn()
        val bean = StaffBean(id = 4242, name = "Sam Staff", roleType = "staff", email = "sam@example.com")
        runBlocking { MyBaseApp.instance.lHelper.scheduleDao.insertStaff(bean) }
        val intent = Intent(AppDriver.context, StaffDetailsActivity::class.java)
            .putExtra("staff_id", 4242).putExtra("role_type", "staff")
        val activity = AppDriver.start(intent) as StaffDetailsActivity
        assertTrue(AppDriver.runUntil { activity.viewModel.staffLiveData.value?.name == "Sam Staff" })
        assertTrue(AppDriver.runUntil { "Sam Staff" in AppDriver.screenTexts(activity) })
    }
}
