package field.service.schedule.management.software.settings

import android.widget.EditText
import field.service.schedule.management.software.R
import field.service.schedule.management.software.settings.ui.ChangePasswordActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings > change password: the new password (typed in the fields its hints name) is the one the server then signs in with. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @Test
    fun changesThePassword() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        // Settings > "Change password": its three fields, each found by the hint it shows.
        val settings = SettingsDriver.settingsHome()
        assertTrue(AppDriver.tap(settings.getString(R.string.change_password)))
        val activity = AppDriver.followNext(settings.requireActivity()) as ChangePasswordActivity
        val fields = listOf(R.string.hint_old_password, R.string.hint_new_password, R.string.hint_confirm_new_password)
            .map { AppDriver.shownWithText(activity.getString(it)) as? EditText ?: error("no field hinted ${activity.getString(it)}: ${AppDriver.screenTexts(activity)}") }
        fields.zip(listOf(account.password, "secret22", "secret22")).forEach { (field, typed) -> field.setText(typed) }
        // The screen's title reads the same as its button: the button is touched.
        AppDriver.touch(activity.binding.submitButton)
        assertTrue(AppDriver.runUntil {
            AppDriver.call("POST", "users/sign_in", mapOf("email" to account.email, "password" to "secret22")).contains("authentication_token")
        })
    }

    @Test
    fun mismatchedConfirmationIsNotSent() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.binding.confirmPasswordField.setText(account.password)
        activity.binding.newPasswordField.setText("secret22")
        activity.binding.passwordField.setText("other33")
        AppDriver.touch(activity.binding.submitButton)
        AppDriver.settle(2_000)
        assertTrue(AppDriver.call("POST", "users/sign_in", mapOf("email" to account.email, "password" to account.password)).contains("authentication_token"))
    }
}
