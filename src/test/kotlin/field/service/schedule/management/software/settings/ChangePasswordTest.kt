package field.service.schedule.management.software.settings

import field.service.schedule.management.software.settings.ui.ChangePasswordActivity
import field.service.schedule.management.software.start.AppDriver
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Settings > change password: the new password is the one the server then signs in with. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    @org.junit.Before
    fun newProcess() = SettingsDriver.newProcess()

    @Test
    fun changesThePassword() {
        SettingsDriver.online()
        val account = SettingsDriver.signIn()
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        // The first field (confirmPasswordField) takes the current password, the last one
        // (passwordField) the confirmation.
        activity.binding.confirmPasswordField.setText(account.password)
        activity.binding.newPasswordField.setText("secret22")
        activity.binding.passwordField.setText("secret22")
        activity.binding.submitButton.performClick()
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
        activity.binding.submitButton.performClick()
        AppDriver.settle(2_000)
        assertTrue(AppDriver.call("POST", "users/sign_in", mapOf("email" to account.email, "password" to account.password)).contains("authentication_token"))
    }
}
