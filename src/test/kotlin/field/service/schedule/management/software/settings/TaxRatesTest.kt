package field.service.schedule.management.software.settings

import field.service.schedule.management.software.settings.ui.AddTaxRatesActivity
import field.service.schedule.management.software.settings.ui.TaxRatesActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        val list = Robolectric.buildActivity(TaxRatesActivity::class.java).setup().get()
        val add = AppDriver.start(android.content.Intent(list, AddTaxRatesActivity::class.java))
        add as AddTaxRatesActivity
        add.binding.nameEditText.setText("State tax")
        add.binding.rateEditText.setText("5")
        (add.binding as app.ui.binding.AddTaxRatesBindingImpl).actionButton.performClick()
        assertTrue(AppDriver.runUntil { SettingsDriver.taxes(account).any { it.get("name").asString == "State tax" } })
        assertTrue(AppDriver.runUntil { add.getString(field.service.schedule.management.software.R.string.msg_tax_added) in AppDriver.dialogTexts() })
        assertTrue(AppDriver.clickDialogText(add.getString(field.service.schedule.management.software.R.string.btn_ok)))
        assertTrue(add.isFinishing)
    }
}
