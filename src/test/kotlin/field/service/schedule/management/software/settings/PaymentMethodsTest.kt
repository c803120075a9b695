package field.service.schedule.management.software.settings

import app.ui.binding.ProfileDetailsBinding
import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings > payment methods: the branch's methods are listed; tapping an enabled one turns it off on the server, and on again. */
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
        // Its row stays (the rows are the branch's list, not its enabled methods): a second tap turns it on again.
        assertTrue(AppDriver.runUntil { screen.viewModel.getBranchLiveData().value?.paymentMethods?.contains("check") == false && screen.companyAdapterItems.any { it.serviceName == "Check" } })
        val again = screen.companyAdapterItems.indexOfFirst { it.serviceName == "Check" }
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(again) != null }
        list.findViewHolderForAdapterPosition(again)!!.itemView.performClick()
        assertTrue(AppDriver.runUntil {
            SettingsDriver.branches(account).single().get("payment_methods").asString.split(",").filter { it.isNotBlank() } == listOf("cash", "check")
        })
    }

    /** The add button's sheet: a new method is saved on the server and listed, enabled; a method turned off stays listed. */
    @Test
    fun addsAPaymentMethod() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // Stripe is listed but turned off (on another device of the account).
        val branchId = SettingsDriver.branches(account).single().get("id").asInt
        AppDriver.call("PUT", "branches/$branchId", mapOf("payment_methods" to "cash,check", "payment_methods_list" to "cash,stripe,check"), account.token)
        SettingsDriver.sync()
        val settings = SettingsDriver.settingsHome()
        val screen = SettingsDriver.open(settings, (settings.binding as ProfileDetailsBinding).phoneRowLayout) as PaymentMethodsActivity
        assertTrue(AppDriver.runUntil { screen.viewModel.getBranchLiveData().value?.id != null })
        screen.binding.addButton.performClick()
        AppDriver.settle(300)
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        fun edit(v: android.view.View): android.widget.EditText? = v as? android.widget.EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(sheet.window!!.decorView)!!.setText("Venmo")
        assertTrue(AppDriver.clickDialogText(screen.getString(field.service.schedule.management.software.R.string.btn_save)))
        assertTrue(AppDriver.runUntil {
            val branch = SettingsDriver.branches(account).single()
            branch.get("payment_methods").asString.split(",").filter { it.isNotBlank() }.toSet() == setOf("cash", "check", "venmo") &&
                branch.get("payment_methods_list")?.asString?.split(",") == listOf("cash", "stripe", "check", "venmo")
        })
        assertTrue(AppDriver.runUntil {
            screen.companyAdapterItems.map { it.serviceName }.containsAll(listOf("Stripe", "venmo")) && screen.viewModel.enabledMethods.contains("venmo")
        })
        // A listed method turned off is not added again.
        screen.binding.addButton.performClick()
        AppDriver.settle(300)
        edit(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("Stripe")
        assertTrue(AppDriver.clickDialogText(screen.getString(field.service.schedule.management.software.R.string.btn_save)))
        AppDriver.settle(300)
        assertTrue(AppDriver.dialogTexts().contains(screen.getString(field.service.schedule.management.software.R.string.error_payment_method_already_exists)))
        assertEquals("cash,stripe,check,venmo", SettingsDriver.branches(account).single().get("payment_methods_list")?.asString)
    }
}
