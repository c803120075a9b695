package field.service.schedule.management.software.settings

import field.service.schedule.management.software.settings.ui.CustomerSettingActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings > customer settings: a switch tapped by its words stores its customer field's flag on the server. */
@RunWith(RobolectricTestRunner::class)
class CustomerSettingTest {
    @Test
    fun eachSwitchIsLabelledWithItsCustomerField() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val settings = SettingsDriver.settingsHome()
        // Settings > "Customer setting", tapped (low on a small screen: the rows scroll).
        val activity = SettingsDriver.openRow(settings, "Customer setting") as CustomerSettingActivity
        val b = activity.binding as app.ui.binding.CustomerSettingBinding
        assertEquals(listOf("Phone", "Alternate phone", "Email", "Website", "Tax number", "Suite number", "Street 2", "Zip code"),
            listOf(b.switchView, b.toolbarElevationSwitch, b.networkSwitch, b.notificationSwitch, b.locationSwitch,
                b.autoSyncSwitch, b.reminderSwitch, b.signatureSwitch).map { it.text.toString() })
        // "Website", tapped: the website flag is saved.
        assertTrue(AppDriver.tap("Website"))
        assertTrue(AppDriver.runUntil {
            SettingsDriver.data(AppDriver.call("GET", "settings/get_customer_setting", token = account.token))
                .getAsJsonObject("customer_setting").get("website")?.asBoolean == true
        })
    }
}
