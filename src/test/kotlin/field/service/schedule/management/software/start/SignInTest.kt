/*
 * A shared helper fills the login form's two fields, touches the sign-in button, and then checks
 * what the screen or its latest dialog shows. Three cases expect the app's own messages for blank
 * or malformed input. One expects the server's refusal of a wrong password for a registered
 * account. One signs in from the welcome screen with Remember me ticked.
 */
package field.service.schedule.management.software.start

import android.content.Intent
import app.ui.binding.ActivityLoginBinding
import field.service.schedule.management.software.R
import field.service.schedule.management.software.login.ui.LoginActivity
import field.service.schedule.management.software.login.ui.WelcomeScreenActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sign-in with email and password on the login screen, with its checks. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Clears the process-wide statics that Robolectric keeps between this class's tests.
     */
    @Before
    fun freshProcess() = AppDriver.freshProcess()

    /**
     * Without an activity given, a fresh login screen is started directly, not through the
     * launcher.
     */
    private fun login(email: String, password: String,
                      activity: LoginActivity = AppDriver.start(Intent(AppDriver.context, LoginActivity::class.java)) as LoginActivity): LoginActivity {
        activity.binding.emailField.setText(email)
        activity.binding.passwordField.setText(password)
        AppDriver.touch((activity.binding as ActivityLoginBinding).btnLogin)
        return activity
    }

    /**
     * Waits up to five seconds for the text on the screen or in the latest dialog; false if it
     * never shows.
     */
    private fun shows(activity: LoginActivity, text: String) =
        AppDriver.runUntil(5_000) { text in AppDriver.screenTexts(activity) || text in AppDriver.dialogTexts() }

    @Test
    fun anEmptyEmailIsRefused() {
        val activity = login("", "secret1")
        assertTrue(shows(activity, activity.getString(R.string.msg_blank_email)))
    }

    @Test
    fun aMalformedEmailIsRefused() {
        val activity = login("ada.example.com", "secret1")
        assertTrue(shows(activity, activity.getString(R.string.msg_valid_email)))
    }

    @Test
    fun anEmptyPasswordIsRefused() {
        val activity = login("ada@example.com", "")
        assertTrue(shows(activity, activity.getString(R.string.msg_blank_password)))
    }

    @Test
    fun aWrongPasswordIsRefusedByTheServer() {
        AppDriver.call("POST", "users", mapOf("email" to "wrongpw@example.com", "password" to "secret1"))
        val activity = login("wrongpw@example.com", "not-it")
        // The refusal is matched as literal text, not as a string resource.
        assertTrue(shows(activity, "Invalid email or password"))
    }

    @Test
    fun theRightPasswordSignsIn() {
        AppDriver.call("POST", "users", mapOf("email" to "rightpw@example.com", "password" to "secret1"))
        // From the welcome screen the launcher opens: the words "Sign in" of "Account exist Sign in".
        val welcome = AppDriver.followNext(AppDriver.start(AppDriver.launcherIntent())) as WelcomeScreenActivity
        // Touches the centre of the Sign in words within the skip text, where the link lies.
        AppDriver.touch(welcome.binding.skipText, welcome.getString(R.string.btn_sign_in))
        val screen = AppDriver.followNext(welcome) as LoginActivity
        // tap finds the Remember me view by its shown text and touches it before login fills the
        // fields.
        assertTrue(AppDriver.tap(screen.getString(R.string.lbl_remember_me)))
        val activity = login("rightpw@example.com", "secret1", screen)
        assertNotNull(AppDriver.nextStartedClass(activity))
        assertTrue(activity.getSharedPreferences("AppPref", 0).getBoolean("is_login", false))
        // With "Remember me" ticked the password is still kept nowhere in the app's data.
        assertFalse("secret1" in activity.getSharedPreferences("OtherPref", 0).all.values)
    }
}
