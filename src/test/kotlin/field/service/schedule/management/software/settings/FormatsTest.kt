package field.service.schedule.management.software.settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProfileDetailsBinding
import field.service.schedule.management.software.settings.ui.SelectCurrencyActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Settings > date format, currency and language: the one picked is saved on the user's account. */
@RunWith(RobolectricTestRunner::class)
class FormatsTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    private fun user(account: SettingsDriver.Account) =
        SettingsDriver.data(AppDriver.call("GET", "users/user_profile_get", token = account.token)).getAsJsonObject("user")

    /** Taps the row of [format] in the sheet shown last (scrolled to, as a user would). */
    private fun pickFormat(format: String): Boolean {
        val root = ShadowDialog.getLatestDialog()?.window?.decorView ?: return false
        var list: RecyclerView? = null
        fun walk(v: View) {
            if (v is RecyclerView) list = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        val rv = list ?: return false
        val index = (rv.adapter as app.adapter.DateFormatAdapter).dateFormatList.indexOfFirst { it.dateFormat == format }
        rv.scrollToPosition(index)
        AppDriver.runUntil { rv.findViewHolderForAdapterPosition(index) != null }
        val row = rv.findViewHolderForAdapterPosition(index) as? app.util2.BindingViewHolder<*> ?: return false
        return (row.binding as app.ui.binding.StatusRowBinding).rowLayout.performClick()
    }

    @Test
    fun picksADateFormat() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val settings = SettingsDriver.settingsHome()
        // the binding's logoRowLayout slot holds the date format row (its click id 3)
        (settings.binding as ProfileDetailsBinding).logoRowLayout.performClick()
        assertTrue(pickFormat("dd/MM/yyyy"))
        assertTrue(AppDriver.runUntil { user(account).get("date_format")?.asString == "dd/MM/yyyy" })
    }

    @Test
    fun picksACurrency() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        SettingsDriver.sync()
        val settings = SettingsDriver.settingsHome()
        // the binding's languageRowLayout slot holds the currency row (its click id 5)
        val screen = SettingsDriver.open(settings, (settings.binding as ProfileDetailsBinding).languageRowLayout) as SelectCurrencyActivity
        assertTrue(AppDriver.runUntil { screen.currencies.any { it.currency == "EUR" } })
        (screen.binding.currencyList.adapter as app.adapter.CurrencyAdapter).selectedPosition = screen.currencies.indexOfFirst { it.currency == "EUR" }
        (screen.binding as app.ui.binding.ActivitySelectCurrencyBinding).mboundView2.performClick()
        assertTrue(AppDriver.runUntil { user(account).get("currency_code")?.asString == "EUR" })
        assertTrue(AppDriver.runUntil { screen.isFinishing })
    }

    @Test
    fun picksALanguage() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val settings = SettingsDriver.settingsHome()
        // the binding's jobsRowLayout slot holds the language row (its click id 6)
        val screen = SettingsDriver.open(settings, (settings.binding as ProfileDetailsBinding).jobsRowLayout)
            as field.service.schedule.management.software.settings.ui.SelectLanguageActivity
        val list = screen.binding.languageList
        list.scrollToPosition(2)
        AppDriver.runUntil { list.findViewHolderForAdapterPosition(2) != null }
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // Français
        screen.binding.doneButton.performClick()
        assertTrue(AppDriver.runUntil { user(account).get("language_code")?.asString == "fr" })
        assertTrue(AppDriver.runUntil { screen.isFinishing })
    }
}
