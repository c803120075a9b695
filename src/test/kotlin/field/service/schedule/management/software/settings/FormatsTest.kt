package field.service.schedule.management.software.settings

import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Settings > date format, currency and language: the one picked is saved on the user's account. */
@RunWith(RobolectricTestRunner::class)
class FormatsTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    private fun user(account: SettingsDriver.Account) =
        SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = account.token)).getAsJsonObject("user")

    /** Settings > the date format row > a format in its sheet, then the time format row > "24 hours": both tapped by their words. */
    @Test
    fun picksDateAndTimeFormats() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        SettingsDriver.settingsHome()
        assertTrue(AppDriver.tap("Select date format"))
        // the sheet shows each pattern with today's date in it
        assertTrue(AppDriver.tap("dd/MM/yyyy (" + java.text.SimpleDateFormat("dd/MM/yyyy", java.util.Locale.getDefault()).format(java.util.Date()) + ")"))
        assertTrue(AppDriver.runUntil { user(account).get("date_format")?.asString == "dd/MM/yyyy" })
        assertTrue(AppDriver.tap("Select time format"))
        assertTrue(AppDriver.tap("24 hours"))
        assertTrue(AppDriver.runUntil { user(account).get("time_format")?.asString == "1" })
    }

    @Test
    fun picksACurrency() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        SettingsDriver.sync()
        val settings = SettingsDriver.settingsHome()
        val screen = SettingsDriver.openRow(settings, "Select currency") as SelectCurrencyActivity
        assertTrue(AppDriver.runUntil { screen.currencies.any { it.currency == "EUR" } })
        // "EUR" typed in the search field, the Euro row tapped by its code, then Save
        screen.binding.searchEdit.setText("EUR")
        assertTrue(AppDriver.runUntil { AppDriver.shownWithText("EUR") != null })
        assertTrue(AppDriver.tap("EUR"))
        assertTrue(AppDriver.tap(screen.getString(field.service.schedule.management.software.R.string.btn_save)))
        assertTrue(AppDriver.runUntil { user(account).get("currency_code")?.asString == "EUR" })
        assertTrue(AppDriver.runUntil { screen.isFinishing })
    }

    @Test
    fun picksALanguage() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val settings = SettingsDriver.settingsHome()
        val screen = SettingsDriver.openRow(settings, "Language")
            as field.service.schedule.management.software.settings.ui.SelectLanguageActivity
        assertTrue(AppDriver.tap("Français"))
        assertTrue(AppDriver.tap(screen.getString(field.service.schedule.management.software.R.string.btn_update)))
        assertTrue(AppDriver.runUntil { user(account).get("language_code")?.asString == "fr" })
        assertTrue(AppDriver.runUntil { screen.isFinishing })
    }
}
