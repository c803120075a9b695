package field.service.schedule.management.software.settings

import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity
import field.service.schedule.management.software.settings.ui.TaxRatesActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings > tax rates: the list shows the server's rates; adding one stores it on the server and, once its dialog is closed, goes back. */
@RunWith(RobolectricTestRunner::class)
class TaxRatesTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @Test
    fun listShowsTheServersRates() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        AppDriver.call("POST", "taxes", mapOf("name" to "City tax", "value" to "7.5"), account.token)
        val activity = Robolectric.buildActivity(TaxRatesActivity::class.java).setup().get()
        assertTrue(AppDriver.runUntil { AppDriver.screenTexts(activity).any { it.contains("City tax") } })
    }

    @Test
    fun addsATaxRate() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // Settings > "Tax rates": its one-time tip over the add button closes on a touch, then "Add tax".
        val list = SettingsDriver.openRow(SettingsDriver.settingsHome(), "Tax rates") as TaxRatesActivity
        assertTrue(AppDriver.tap(list.getString(R.string.title_spotlight_tax)))
        assertTrue(AppDriver.tap(list.getString(R.string.btn_add_tax)))
        val add = AppDriver.followNext(list) as AddTaxRatesActivity
        add.binding.nameEditText.setText("State tax")
        add.binding.rateEditText.setText("5")
        assertTrue(AppDriver.tap(add.getString(R.string.btn_add_tax)))
        assertTrue(AppDriver.runUntil { SettingsDriver.taxes(account).any { it.get("name").asString == "State tax" } })
        assertTrue(AppDriver.runUntil { add.getString(R.string.msg_tax_added) in AppDriver.dialogTexts() })
        assertTrue(AppDriver.tap(add.getString(R.string.btn_ok)))
        assertTrue(add.isFinishing)
    }
}
