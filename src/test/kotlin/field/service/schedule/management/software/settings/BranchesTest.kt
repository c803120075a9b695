package field.service.schedule.management.software.settings

import field.service.schedule.management.software.settings.ui.BranchListActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings > branches: after the start-up sync the list shows the company's branches from the server. */
@RunWith(RobolectricTestRunner::class)
class BranchesTest {
    @Test
    fun listShowsTheBranches() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        AppDriver.call("POST", "branches", mapOf("name" to "North office", "address" to "1 Main St"), account.token)
        SettingsDriver.sync()
        val activity = Robolectric.buildActivity(BranchListActivity::class.java).setup().get()
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("North office") } })
    }
}
