/*
 * Checks three settings and support flows against the in-process server. Saving the service terms
 * is verified by reading the saved description back from the server. Sending a contact message is
 * verified by the screen finishing and the toast text. The settings and support screens must
 * return to the dashboard by their toolbar icon. Each test resets the process; signedInHome goes
 * online, signs in and starts the app from the launcher intent to reach home.
 */
package field.service.schedule.management.software.settings

import app.settings.listeners.SupportFragment
import field.service.schedule.management.software.R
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
        assertTrue(AppDriver.tap(screen.getString(R.string.btn_save)))
        assertTrue(AppDriver.runUntil {
            // The ?. chain turns a missing content or description into a failed check instead of
            // an exception, so runUntil keeps trying until the save lands on the server.
            SettingsDriver.data(AppDriver.call("GET", "static_contents/type_request?type_request=service_terms", token = account.token))
                .getAsJsonObject("content")?.get("description")?.asString == "Payment is due on completion."
        })
    }

    /** Signed in, the app started from the launcher: home. */
    private fun signedInHome(): field.service.schedule.management.software.dashboard.ui.HomeActivity {
        SettingsDriver.online()
        SettingsDriver.signIn()
        return AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent()))
            as field.service.schedule.management.software.dashboard.ui.HomeActivity
    }

    @Test
    fun sendsAContactMessage() {
        val home = signedInHome()
        val support = SettingsDriver.drawer(home, 7) as SupportFragment
        // The row is found by the current locale's title_contact_us text.
        val options = SettingsDriver.openRow(support, support.getString(R.string.title_contact_us)) as ContactSupportActivity
        assertTrue(AppDriver.tap(options.getString(R.string.lbl_support_general)))
        // Tapping the general option starts ContactUsActivity from the options screen; the cast
        // fails for any other activity.
        val contact = AppDriver.followNext(options) as ContactUsActivity
        (contact.binding as ContactUsBinding).etDescription.setText("The invoice total looks wrong")
        assertTrue(AppDriver.tap(contact.getString(R.string.btn_submit)))
        // The screen finishing marks the send as done; the toast text is written out here, not
        // read from resources, so a changed message fails this.
        assertTrue(AppDriver.runUntil { contact.isFinishing })
        assertEquals("Thank you, we will get back to you soon", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun settingsAndSupportGoBackHomeByTheirToolbarsBackIcon() {
        val home = signedInHome()
        // Waits until the contentMain container holds DashboardFragment again.
        fun dashboardShown() = AppDriver.runUntil { home.supportFragmentManager.findFragmentById(R.id.contentMain) is app.dashboard.listeners.DashboardFragment }
        // Item 5 is settings and item 7 is support; each pass opens its screen from the dashboard,
        // so the second pass relies on the first having got back.
        for (type in listOf(5, 7)) {
            // the toolbar's end icon, the screens' back (a picture shows it)
            val back = SettingsDriver.drawer(home, type).requireView().findViewById<android.widget.ImageView>(R.id.ivEdit)
            // isShown and a non-null drawable together require the icon to be visible on screen,
            // not only present in the layout.
            assertTrue(back.isShown && back.drawable != null)
            AppDriver.touch(back)
            assertTrue(dashboardShown())
        }
    }
}
