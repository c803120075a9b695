package field.service.schedule.management.software.settings

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.NameAddressBinding
import app.ui.binding.UserProfileDetailsBinding
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Settings > profile: the user's own name and the business profile, edited and saved on the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    /** Settings > the "Profile" row, tapped. */
    private fun profileScreen(settings: app.settings.listeners.SettingsFragment = SettingsDriver.settingsHome()): UserProfileDetailsActivity {
        assertTrue(AppDriver.tap("Profile"))
        return AppDriver.followNext(settings.requireActivity()) as UserProfileDetailsActivity
    }

    /** From the profile [screen]: "Edit profile", the business name and website typed, then "Save". */
    private fun saveNameAndWebsite(screen: UserProfileDetailsActivity): EditBusinessProfileActivity {
        assertTrue(AppDriver.tap("Edit profile"))
        val edit = AppDriver.followNext(screen) as EditBusinessProfileActivity
        // The binding pairs the business name with its addressInput slot and the website with taxIdInput.
        edit.binding.addressInput.setText("Acme Repairs")
        edit.binding.taxIdInput.setText("https://acme.example.com")
        assertTrue(AppDriver.tap("Save"))
        return edit
    }

    private fun profile(account: SettingsDriver.Account) =
        SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = account.token)).getAsJsonObject("user")

    /** The binding of the bottom sheet shown last. */
    private inline fun <reified T : ViewDataBinding> sheet(): T = DataBindingUtil.findBinding<T>(ShadowDialog.getLatestDialog()
        .findViewById<android.view.ViewGroup>(com.google.android.material.R.id.design_bottom_sheet).getChildAt(0))!!

    private fun rows(screen: UserProfileDetailsActivity) = screen.binding as UserProfileDetailsBinding

    /** A company's name saved through the Name row's sheet shows in that row; the e-mail row shows the e-mail. */
    @Test
    fun editsTheUsersName() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        profileScreen()
        // The name row, tapped on its words, opens the name sheet.
        assertTrue(AppDriver.tap("Name"))
        sheet<NameAddressBinding>().inputField.setText("Marisol Vega")
        assertTrue(AppDriver.tap("Save"))
        assertTrue(AppDriver.runUntil { profile(account).get("name")?.asString == "Marisol Vega" })
        fun row(label: String) = (AppDriver.shownWithText(label)!!.parent as android.view.ViewGroup).getChildAt(1) as android.widget.TextView
        assertTrue(AppDriver.runUntil { row("Name").text.toString() == "Marisol Vega" })
        assertEquals(account.email, row("Email").text.toString())
    }

    @Test
    fun savesTheBusinessProfile() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        saveNameAndWebsite(profileScreen())
        assertTrue(AppDriver.runUntil {
            val p = profile(account).getAsJsonObject("profile")
            p.get("name")?.asString == "Acme Repairs" && p.get("website")?.asString == "https://acme.example.com"
        })
    }

    @Test
    fun editsTheAddressAsOneLine() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // A staff admin (no structured address form) types the address as one line.
        AppDriver.call("POST", "users/assign_role", mapOf("user_id" to account.user.get("id").asString, "role_id" to "3"), account.token)
        AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE).edit()
            .putString("login_user_response", profile(account).toString()).commit()
        val settings = SettingsDriver.settingsHome()
        val screen = profileScreen(settings)
        assertTrue(AppDriver.tap("Address"))
        sheet<NameAddressBinding>().inputField.setText("12 Harbour Road, Leith")
        assertTrue(AppDriver.tap("Save"))
        assertTrue(AppDriver.runUntil {
            profile(account).getAsJsonObject("profile").get("address")?.asString == "12 Harbour Road, Leith" &&
                rows(screen).tvAddress.text.toString() == "12 Harbour Road, Leith"
        })
        // Opened again from settings, the row shows the saved address.
        screen.finish()
        val again = profileScreen(settings)
        assertTrue(AppDriver.runUntil { rows(again).tvAddress.text.toString() == "12 Harbour Road, Leith" })
    }

    /** A company's address form (sent as its parts) and its phone sheet: each row shows what was saved, also when opened again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp") // a tall screen: the sheet opens at its height, Save in it
    fun savesTheAddressFormAndThePhoneIntoTheirRows() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val settings = SettingsDriver.settingsHome()
        val screen = profileScreen(settings)
        assertTrue(AppDriver.tap("Address"))
        sheet<HeaderItemBinding>().footerBinding.apply {
            etStreet1.setText("27 Canal Street")
            etCity.setText("Edinburgh")
            etState.setText("Scotland")
            etZipcode.setText("EH6 6QR")
            etCountry.setText("United Kingdom")
        }
        assertTrue(AppDriver.tap("Save"))
        val address = "27 Canal Street, Edinburgh, Scotland, EH6 6QR, United Kingdom"
        assertTrue(AppDriver.runUntil {
            profile(account).getAsJsonObject("profile").get("address")?.asString == address && rows(screen).tvAddress.text.toString() == address
        })

        assertTrue(AppDriver.tap("Phone"))
        AppDriver.runUntil { ShadowDialog.getLatestDialog().isShowing }
        sheet<app.ui.binding.CountryCodeBinding>().phoneField.setText("5035550199")
        assertTrue(AppDriver.tap("Save"))
        assertTrue(AppDriver.runUntil {
            profile(account).getAsJsonObject("profile").get("phone")?.asString == "5035550199" &&
                rows(screen).tvPhoneValue.text.toString() == "5035550199"
        })

        screen.finish()
        val again = profileScreen(settings)
        assertTrue(AppDriver.runUntil {
            rows(again).tvAddress.text.toString() == address && rows(again).tvPhoneValue.text.toString() == "5035550199"
        })
    }

    @Test
    fun theBusinessProfileShowsTheAccountsEmailAndSavesItsChange() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val screen = profileScreen()
        assertTrue(AppDriver.tap("Edit profile"))
        val edit = AppDriver.followNext(screen) as EditBusinessProfileActivity
        assertTrue(AppDriver.runUntil { account.email in AppDriver.screenTexts(edit) })
        val changed = "new${System.nanoTime()}@example.com"
        edit.binding.emailInput.setText(changed)
        assertTrue(AppDriver.tap("Save"))
        assertTrue(AppDriver.runUntil { profile(account).get("email")?.asString == changed })
    }

    /** A website saved before stays when the business profile is opened again and saved with only its name changed. */
    @Test
    fun aSavedWebsiteIsKeptWhenOnlyTheNameChanges() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val screen = profileScreen()
        val first = saveNameAndWebsite(screen)
        assertTrue(AppDriver.runUntil { profile(account).getAsJsonObject("profile").get("website")?.asString == "https://acme.example.com" })
        // The form is left; the stored user holds the website (as a later sign-in stores it), and
        // the form is opened again.
        first.finish()
        AppDriver.context.getSharedPreferences("AppPref", android.content.Context.MODE_PRIVATE).edit()
            .putString("login_user_response", profile(account).toString()).commit()
        assertTrue(AppDriver.tap("Edit profile"))
        val edit = AppDriver.followNext(screen) as EditBusinessProfileActivity
        edit.binding.addressInput.setText("Acme Repairs North")
        assertTrue(AppDriver.tap("Save"))
        assertTrue(AppDriver.runUntil { profile(account).getAsJsonObject("profile").get("name")?.asString == "Acme Repairs North" })
        assertEquals("https://acme.example.com", profile(account).getAsJsonObject("profile").get("website")?.asString)
    }
}
