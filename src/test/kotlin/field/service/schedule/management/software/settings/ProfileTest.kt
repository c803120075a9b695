package field.service.schedule.management.software.settings

import androidx.databinding.DataBindingUtil
import app.ui.binding.NameAddressBinding
import app.ui.binding.ProfileDetailsBinding
import app.ui.binding.UserProfileDetailsBinding2
import field.service.schedule.management.software.settings.ui.EditBusinessProfileActivity
import field.service.schedule.management.software.settings.ui.UserProfileDetailsActivity
import field.service.schedule.management.software.start.AppDriver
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

    private fun profileScreen(): UserProfileDetailsActivity {
        val settings = SettingsDriver.settingsHome()
        val binding = settings.binding as ProfileDetailsBinding
        return SettingsDriver.open(settings, binding.changePasswordRowLayout) as UserProfileDetailsActivity
    }

    private fun profile(account: SettingsDriver.Account) =
        SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = account.token)).getAsJsonObject("user")

    @Test
    fun editsTheUsersName() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val screen = profileScreen()
        (screen.binding as UserProfileDetailsBinding2).mboundView6.performClick()
        screen.viewModel.phoneLiveData.value = "Jane Owner"
        screen.onSubmit()
        assertTrue(AppDriver.runUntil { profile(account).get("name")?.asString == "Jane Owner" })
    }

    @Test
    fun savesTheBusinessProfile() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val screen = profileScreen()
        (screen.binding as UserProfileDetailsBinding2).tvBusiness.performClick()
        val edit = AppDriver.followNext(screen) as EditBusinessProfileActivity
        // The binding pairs the business name with its addressInput slot and the website with taxIdInput.
        edit.binding.addressInput.setText("Acme Repairs")
        edit.binding.taxIdInput.setText("https://acme.example.com")
        edit.binding.saveButton.performClick()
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
        val screen = SettingsDriver.open(settings, (settings.binding as ProfileDetailsBinding).changePasswordRowLayout) as UserProfileDetailsActivity
        val binding = screen.binding as UserProfileDetailsBinding2
        binding.mboundView9.performClick()
        AppDriver.settle(300)
        // The edit sheet: its field, then its save label.
        val sheet = DataBindingUtil.findBinding<NameAddressBinding>(ShadowDialog.getLatestDialog()
            .findViewById<android.view.ViewGroup>(com.google.android.material.R.id.design_bottom_sheet).getChildAt(0))!!
        sheet.inputField.setText("12 Harbour Road, Leith")
        sheet.tvLabelThree.performClick()
        assertTrue(AppDriver.runUntil {
            profile(account).getAsJsonObject("profile").get("address")?.asString == "12 Harbour Road, Leith" &&
                binding.tvAddress.text.toString() == "12 Harbour Road, Leith"
        })
        // Opened again from settings, the row shows the saved address.
        screen.finish()
        val again = SettingsDriver.open(settings, (settings.binding as ProfileDetailsBinding).changePasswordRowLayout) as UserProfileDetailsActivity
        assertTrue(AppDriver.runUntil { (again.binding as UserProfileDetailsBinding2).tvAddress.text.toString() == "12 Harbour Road, Leith" })
    }

    @Test
    fun theBusinessProfileShowsTheAccountsEmailAndSavesItsChange() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val screen = profileScreen()
        (screen.binding as UserProfileDetailsBinding2).tvBusiness.performClick()
        val edit = AppDriver.followNext(screen) as EditBusinessProfileActivity
        assertTrue(AppDriver.runUntil { account.email in AppDriver.screenTexts(edit) })
        val changed = "new${System.nanoTime()}@example.com"
        edit.binding.emailInput.setText(changed)
        edit.binding.saveButton.performClick()
        assertTrue(AppDriver.runUntil { profile(account).get("email")?.asString == changed })
    }
}
