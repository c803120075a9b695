package field.service.schedule.management.software.settings

import app.ui.binding.ProfileDetailsBinding
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings > payment methods: the branch's methods are listed; tapping an enabled one turns it off on the server. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @Test
    fun turnsOffAPaymentMethod() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        SettingsDriver.sync()
        val settings = SettingsDriver.settingsHome()
        // the binding's phoneRowLayout slot holds the payment methods row (its click id 11)
        val screen = SettingsDriver.open(settings, (settings.binding as ProfileDetailsBinding).phoneRowLayout) as PaymentMethodsActivity
        assertTrue(AppDriver.runUntil { screen.companyAdapterItems.any { it.serviceName == "Check" } && screen.viewModel.enabledMethods.contains("check") })
        val list = screen.binding.methodsList
        val row = screen.companyAdapterItems.indexOfFirst { it.serviceName == "Check" }
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        assertTrue(AppDriver.runUntil {
            SettingsDriver.branches(account).single().get("payment_methods").asString.split(",").filter { it.isNotBlank() } == listOf("cash")
        })
    }
}
