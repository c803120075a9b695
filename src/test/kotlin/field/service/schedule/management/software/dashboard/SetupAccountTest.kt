package field.service.schedule.management.software.dashboard

import com.google.gson.JsonObject
import field.service.schedule.management.software.dashboard.ui.SetupAccountActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account set-up screen a new sign-up opens (the splash, while set-up is pending): it gives the new company its starter job settings. */
@RunWith(RobolectricTestRunner::class)
class SetupAccountTest {
    private fun jobSetting(account: DashboardDriver.Account): JsonObject =
        DashboardDriver.data(AppDriver.call("GET", "settings/get_customer_setting", token = account.token))
            .getAsJsonObject("job_setting")

    @Test
    fun setupGivesTheCompanyItsStarterJobSettings() {
        field.service.schedule.management.software.settings.SettingsDriver.online()
        val account = DashboardDriver.signIn()
        // Sign-in keeps the account's "set-up pending" flag; the next start opens the set-up screen.
        AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE).edit()
            .putBoolean("is_fc_setup_pending", account.user.get("is_fc_setup_pending").asBoolean).commit()
        val splash = AppDriver.start(AppDriver.launcherIntent())
        val activity = AppDriver.followNext(splash) as SetupAccountActivity
        assertTrue(AppDriver.runUntil { jobSetting(account).get("priority")?.asString == "Low" })
        val setting = jobSetting(account)
        assertEquals(4, setting.get("repeat_at").asInt)
        assertEquals(15, setting.get("invoice_due_days").asInt)
        assertEquals(60, setting.get("job_duration_mins").asInt)
        assertEquals(0, setting.get("job_type").asInt)
        // The settings read before the update are kept where the other screens read them.
        val prefs = activity.viewModel.preferences
        assertTrue(prefs.getString("job_customer_setting", "").orEmpty().contains("job_setting"))
        assertTrue(prefs.getBoolean("is_sign_up", false))
    }
}
