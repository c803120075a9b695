/*
 * Creates an account on the server and opens the sign-in screen directly. It then follows the
 * forgot-password link to the reset screen, enters the known email and touches reset. The
 * confirmation naming that email must appear within runUntil's default ten seconds.
 */
package field.service.schedule.management.software.start

import app.ui.binding.ActivityLoginBinding
import app.ui.binding.ForgotPasswordActivityBinding

import android.content.Intent
import field.service.schedule.management.software.login.ui.ForgotPasswordActivity
import field.service.schedule.management.software.login.ui.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forgot password, from the link on the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    @Test
    fun resetInstructionsAreSentForAKnownEmail() {
        AppDriver.call("POST", "users", mapOf("email" to "forgot@example.com", "password" to "secret1"))
        val login = AppDriver.start(Intent(AppDriver.context, LoginActivity::class.java)) as LoginActivity
        AppDriver.touch((login.binding as ActivityLoginBinding).tvForgotPassword)
        val forgot = AppDriver.followNext(login) as ForgotPasswordActivity
        (forgot.binding as ForgotPasswordActivityBinding).emailEdit.setText("forgot@example.com")
        AppDriver.touch((forgot.binding as ForgotPasswordActivityBinding).resetButton)
        val message = "Instructions to reset your password have been sent to forgot@example.com"
        // The message counts whether it shows in the latest dialog or as text on the reset screen
        // itself.
        assertTrue(AppDriver.runUntil { message in AppDriver.dialogTexts() || message in AppDriver.screenTexts(forgot) })
    }
}
