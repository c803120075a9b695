package field.service.schedule.management.software.settings

import app.settings.listeners.SupportFragment
import app.ui.binding.ContactSupportBinding
import app.ui.binding.ContactSupportBinding3
import app.ui.binding.ContactUsBinding
import field.service.schedule.management.software.settings.ui.ContactSupportActivity
import field.service.schedule.management.software.settings.ui.ContactUsActivity
import field.service.schedule.management.software.settings.ui.ServiceTermsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Settings > service terms are edited and saved on the server; support > contact us sends a message the server takes. */
@RunWith(RobolectricTestRunner::class)
class TermsAndContactTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @Test
    fun savesTheServiceTerms() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val settings = SettingsDriver.settingsHome()
        val screen = SettingsDriver.openRow(settings, "Service terms") as ServiceTermsActivity
        screen.binding.nameInput.setText("Payment is due on completion.")
        (screen.binding as app.ui.binding.ServiceTermsBinding2).btnContinue.performClick()
        assertTrue(AppDriver.runUntil {
            SettingsDriver.data(AppDriver.call("GET", "static_contents/type_request?type_request=service_terms", token = account.token))
                .getAsJsonObject("content")?.get("description")?.asString == "Payment is due on completion."
        })
    }

    @Test
    fun sendsAContactMessage() {
        SettingsDriver.online()
        SettingsDriver.signIn()
        val home = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
        val support = SettingsDriver.drawer(home, 7) as SupportFragment
        val options = SettingsDriver.open(support, (support.binding as ContactSupportBinding).contactSupportButton) as ContactSupportActivity
        (options.binding as ContactSupportBinding3).optionOneText.performClick()
        val contact = AppDriver.followNext(options) as ContactUsActivity
        (contact.binding as ContactUsBinding).etDescription.setText("The invoice total looks wrong")
        (contact.binding as ContactUsBinding).submitButton.performClick()
        assertTrue(AppDriver.runUntil { contact.isFinishing })
        assertEquals("Thank you, we will get back to you soon", ShadowToast.getTextOfLatestToast())
    }
}
