package field.service.schedule.management.software.settings

import androidx.lifecycle.Observer
import app.network.result.ApiResult
import com.velrevo.model.SingleBranchResponse
import field.service.schedule.management.software.base.MyBaseApp
import field.service.schedule.management.software.settings.ui.JobSettingActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Settings > job settings: saving sends every flag under the server's own key (the screen's
 * update call and the settings repository hand the values on by position), and the branch
 * update sends each field under its own part.
 */
@RunWith(RobolectricTestRunner::class)
class JobSettingTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    private fun jobSetting(account: SettingsDriver.Account) =
        SettingsDriver.data(AppDriver.call("GET", "settings/get_customer_setting", token = account.token))
            .getAsJsonObject("job_setting")

    /** Settings > "Job setting": "Show prices to field staff" (low on the screen) turned off and saved, with the default due days. */
    @Test
    fun saveStoresTheInvoiceDueDays() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        SettingsDriver.openRow(SettingsDriver.settingsHome(), "Job setting") as JobSettingActivity
        assertTrue(AppDriver.tap("Show prices to field staff"))
        // No due days stored yet: the screen offers (and saves) the 15-day default.
        assertTrue(AppDriver.tap("Save"))
        assertTrue(AppDriver.runUntil { jobSetting(account).get("invoice_due_days")?.asInt == 15 })
        assertEquals(false, jobSetting(account).get("show_prices")?.asBoolean)
    }

    /** Settings > "Job setting" with a stored default line item price of 1500: "Show prices to field staff" turned off and saved. */
    @Test
    fun saveKeepsAFourDigitDefaultPrice() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        AppDriver.call("PUT", "settings/update_job_setting", mapOf("line_item" to "1500"), account.token)
        SettingsDriver.openRow(SettingsDriver.settingsHome(), "Job setting") as JobSettingActivity
        assertTrue(AppDriver.tap("Show prices to field staff"))
        assertTrue(AppDriver.tap("Save"))
        assertTrue(AppDriver.runUntil { jobSetting(account).get("show_prices")?.asBoolean == false })
        assertEquals(1500.0, jobSetting(account).get("line_item").asDouble, 0.0)
    }

    @Test
    fun storedSettingsPreselectTheScreen() {
        SettingsDriver.signIn()
        AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE).edit()
            .putString("job_customer_setting", """{"job_setting":{"repeat_at":2,"invoice_due_days":30,"job_duration_mins":45,"show_prices":false}}""")
            .commit()
        val activity = Robolectric.buildActivity(JobSettingActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        // repeat_at 2 is the two-week option of the repeat sheet
        assertEquals(true, viewModel.hasSchedule.value)
        assertEquals(2, viewModel.selectedIndex)
        assertEquals(activity.getString(field.service.schedule.management.software.R.string.lbl_repeat_option3), viewModel.note.value)
        assertEquals(30, viewModel.durationDays)
        assertEquals(true, viewModel.hasHours.value)
        assertEquals(false, viewModel.remote.value)
    }

    @Test
    fun missingOrZeroDueDaysFallBackToFifteen() {
        SettingsDriver.signIn()
        AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE).edit()
            .putString("job_customer_setting", """{"job_setting":{"invoice_due_days":0}}""")
            .commit()
        val activity = Robolectric.buildActivity(JobSettingActivity::class.java).setup().get()
        assertEquals(15, activity.viewModel.durationDays)
        assertEquals(false, activity.viewModel.hasHours.value)
    }

    @Test
    fun branchUpdateSendsEachFieldUnderItsOwnPart() {
        val account = SettingsDriver.signIn()
        val created = SettingsDriver.data(
            AppDriver.call("POST", "branches", mapOf("name" to "North office", "address" to "1 Main St"), account.token)
        )
        val id = created.get("id").asInt
        var result: ApiResult<SingleBranchResponse?>? = null
        MyBaseApp.instance.branchRepository.updateBranch(
            account.token, id, name = "North office", email = "north@example.com", taxNo = "TX-1",
            registrationNo = "REG-9", suiteNo = "4B", paymentMethods = "cash,", paymentMethodsList = "cash,check,"
        ).observeForever(Observer { result = it })
        assertTrue(AppDriver.runUntil { result != null })
        val branch = SettingsDriver.branches(account).first { it.get("id").asInt == id }
        assertEquals("north@example.com", branch.get("email").asString)
        assertEquals("TX-1", branch.get("tax_no").asString)
        assertEquals("REG-9", branch.get("registration_no").asString)
        assertEquals("4B", branch.get("suite_no").asString)
        assertEquals("cash,", branch.get("payment_methods").asString)
        assertEquals("cash,check,", branch.get("payment_methods_list").asString)
    }
}
