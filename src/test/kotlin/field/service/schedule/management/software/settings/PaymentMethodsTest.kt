package field.service.schedule.management.software.settings

import field.service.schedule.management.software.settings.ui.PaymentMethodsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.net.Uri
import android.webkit.WebResourceRequest
import app.util2.AppUrls
import field.service.schedule.management.software.settings.ui.StripeConnectActivity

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
        val screen = SettingsDriver.openRow(settings, "Payment methods") as PaymentMethodsActivity
        assertTrue(AppDriver.runUntil { screen.companyAdapterItems.any { it.serviceName == "Check" } && screen.viewModel.enabledMethods.contains("check") })
        // its row, by the words it shows ("Check" where the device's country is the US, else "Cheque")
        fun checkRow() = listOf("Check", "Cheque").firstNotNullOf { AppDriver.shownWithText(it) }
        AppDriver.touch(checkRow())
        assertTrue(AppDriver.runUntil {
            SettingsDriver.branches(account).single().get("payment_methods").asString.split(",").filter { it.isNotBlank() } == listOf("cash")
        })
        // Its row stays (the rows are the branch's list, not its enabled methods): a second tap turns it on again.
        assertTrue(AppDriver.runUntil { screen.viewModel.getBranchLiveData().value?.paymentMethods?.contains("check") == false && screen.companyAdapterItems.any { it.serviceName == "Check" } })
        AppDriver.touch(checkRow())
        assertTrue(AppDriver.runUntil {
            SettingsDriver.branches(account).single().get("payment_methods").asString.split(",").filter { it.isNotBlank() } == listOf("cash", "check")
        })
    }

    /** Settings > the "Payment methods" row, tapped, once the screen holds the branch. */
    private fun paymentMethods(): PaymentMethodsActivity {
        val settings = SettingsDriver.settingsHome()
        assertTrue(AppDriver.tap("Payment methods"))
        val screen = AppDriver.followNext(settings.requireActivity()) as PaymentMethodsActivity
        assertTrue(AppDriver.runUntil { screen.viewModel.getBranchLiveData().value?.id != null && AppDriver.shownWithText("Cash") != null })
        return screen
    }

    /** The add button's sheet, given [name] and saved. */
    private fun add(screen: PaymentMethodsActivity, name: String) {
        AppDriver.touch(screen.binding.addButton)
        fun edit(v: android.view.View): android.widget.EditText? = v as? android.widget.EditText
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView)!!.setText(name)
        assertTrue(AppDriver.tap(screen.getString(field.service.schedule.management.software.R.string.btn_save)))
    }

    /**
     * The add button's sheet: a new method is saved on the server and listed, enabled; a method turned off stays listed;
     * a listed method is refused under the name the list shows (outside the US the "check" method shows as "Cheque").
     */
    @Test
    @Config(qualifiers = "en-rGB-w411dp-h891dp")
    fun addsAPaymentMethod() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // Stripe is listed but turned off (on another device of the account).
        val branchId = SettingsDriver.branches(account).single().get("id").asInt
        AppDriver.call("PUT", "branches/$branchId", mapOf("payment_methods" to "cash,check", "payment_methods_list" to "cash,stripe,check"), account.token)
        SettingsDriver.sync()
        val screen = paymentMethods()
        add(screen, "Venmo")
        assertTrue(AppDriver.runUntil {
            val branch = SettingsDriver.branches(account).single()
            branch.get("payment_methods").asString.split(",").filter { it.isNotBlank() }.toSet() == setOf("cash", "check", "venmo") &&
                branch.get("payment_methods_list")?.asString?.split(",") == listOf("cash", "stripe", "check", "venmo")
        })
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText("Venmo") != null && screen.viewModel.enabledMethods.contains("venmo") })
        // Listed methods are not added again: Stripe (turned off) and Cheque (as the list shows it).
        assertTrue(AppDriver.shownWithText("Cheque") != null)
        for (name in listOf("Stripe", "Cheque")) {
            add(screen, name)
            assertTrue(name, AppDriver.dialogTexts().contains(screen.getString(field.service.schedule.management.software.R.string.error_payment_method_already_exists)))
            assertTrue(AppDriver.tap("Ok"))
        }
        assertEquals("cash,stripe,check,venmo", SettingsDriver.branches(account).single().get("payment_methods_list")?.asString)
    }

    /**
     * The Stripe row opens the connect screen; after the connect page's redirect (handed to the screen's web client, as
     * the page can't be had here) it closes, Stripe is on, and the branch's other methods stay as they were.
     */
    @Test
    fun connectsStripeKeepingTheOtherMethods() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val branchId = SettingsDriver.branches(account).single().get("id").asInt
        // Venmo on, Cheque and Stripe off.
        AppDriver.call("PUT", "branches/$branchId", mapOf("payment_methods" to "cash,venmo", "payment_methods_list" to "cash,stripe,check,venmo"), account.token)
        SettingsDriver.sync()
        val screen = paymentMethods()
        assertTrue(AppDriver.tap("Stripe"))
        val request = shadowOf(screen).nextStartedActivityForResult
        val connect = AppDriver.start(request.intent) as StripeConnectActivity
        val redirect = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(AppUrls.stripeCodeUrl + "?code=ac_test123")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        AppDriver.settle(300)
        shadowOf(connect.binding.webView).webViewClient.shouldOverrideUrlLoading(connect.binding.webView, redirect)
        assertTrue(AppDriver.runUntil { connect.isFinishing })
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(connect).resultCode)
        assertEquals(setOf("cash", "venmo", "stripe"),
            SettingsDriver.branches(account).single().get("payment_methods").asString.split(",").filter { it.isNotBlank() }.toSet())
        // The screen's answer, handed back as the system returns it: the Stripe row is on.
        shadowOf(screen).receiveResult(request.intent, shadowOf(connect).resultCode, shadowOf(connect).resultIntent)
        assertTrue(AppDriver.runUntil {
            val row = (AppDriver.shownWithText("Stripe")?.parent as? android.view.View)?.let { androidx.databinding.DataBindingUtil.getBinding<app.ui.binding.IconLinearTextBinding>(it) }
            row?.icon?.isSelected == true
        })
    }
}
